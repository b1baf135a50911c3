/*
 * Runs a ten-question listening quiz: each question plays a prompt and then a target sound, and
 * the player taps the matching one of three image buttons. onCreate builds all ten questions up
 * front with RandomQuestionArray, then chains click listeners so that each answer scores the
 * current Question, builds and plays the next one, and rebinds all three buttons to the next step.
 * Every Question writes to the activity's shared correct and wrong counters and its views. After
 * the tenth answer, the wrong count decides pass or fail, the result is saved to default
 * SharedPreferences, and an end sound plays before the activity closes.
 */
package heba.app.ar_animal_sound_eg;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Inherits from MainActivity, so any setup done in MainActivity.onCreate also runs here through
 * super.onCreate.
 */
public class Quiz2 extends MainActivity {
    /**
     * Loaded in onCreate and shown only at the end, from tryAgain or wellDone, and only if loading
     * has finished by then.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Running totals for the whole quiz. Question is an inner class, so every Question instance
     * updates these same two fields.
     */
    int correct = 0, wrong = 0;
    TextView rightAnswerText,wrongAnswerText;
    ImageButton quizImage1,quizImage2,quizImage3;
    /**
     * Kept as fields rather than locals because each is assigned inside an anonymous click
     * listener and read by the listener bound after it.
     */
    Question q0, q1, q2 ,q3 ,q4 ,q5 ,q6 ,q7 ,q8 ,q9;
    /**
     * Static, so the outcome of the latest finished run can be read through the class. The same
     * value is also written to preferences under "passedQuiz2".
     */
    public static boolean passedQ2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_quiz1 layout, so the view IDs looked up below must exist in that
        // layout.
        setContentView(R.layout.activity_quiz1);

        final AdView mAdMain = findViewById(R.id.adQuiz);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdMain.loadAd(adRequest);

        // Loading starts at launch so the ad has the length of the quiz to become ready. It is
        // never shown before the last answer.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(adRequest);

        rightAnswerText = findViewById(R.id.rightAnswerText);
        wrongAnswerText = findViewById(R.id.wrongAnswerText);

        quizImage1 = findViewById(R.id.quizImage1);
        quizImage2 = findViewById(R.id.quizImage2);
        quizImage3 = findViewById(R.id.quizImage3);
        // Lets each step of the listener chain replace the listener on all three buttons in one
        // loop.
        final ImageButton[] imageButtons = new ImageButton[]{quizImage1,quizImage2,quizImage3};

        RandomQuestionArray r1 = new RandomQuestionArray(7);//7 categories: animals, colors, days, fruits, numbers, shapes, and letters.
        RandomQuestionArray r2 = new RandomQuestionArray(7);
        RandomQuestionArray r3 = new RandomQuestionArray(7);
        RandomQuestionArray r4 = new RandomQuestionArray(7);
        RandomQuestionArray r5 = new RandomQuestionArray(7);
        RandomQuestionArray r6 = new RandomQuestionArray(7);
        RandomQuestionArray r7 = new RandomQuestionArray(7);
        RandomQuestionArray r8 = new RandomQuestionArray(7);
        RandomQuestionArray r9 = new RandomQuestionArray(7);
        RandomQuestionArray r10 = new RandomQuestionArray(7);

        // An argument of 4 or below does not force a category, so each of these nine questions
        // draws its category at random from all seven.
        int[] question1 = r1.generateRandomQuestion(0);
        int[] question2 = r2.generateRandomQuestion(0);
        int[] question3 = r3.generateRandomQuestion(0);
        int[] question4 = r4.generateRandomQuestion(0);
        int[] question5 = r5.generateRandomQuestion(0);
        int[] question6 = r6.generateRandomQuestion(0);
        int[] question7 = r7.generateRandomQuestion(0);
        int[] question8 = r8.generateRandomQuestion(0);
        int[] question9 = r9.generateRandomQuestion(0);
        // 5 is above the threshold in generateRandomQuestion, so the last question always comes
        // from the fruits arrays.
        int[] question10 = r10.generateRandomQuestion(5);

       final int[][] questions = new int[][]{question1,question2,question3,question4,question5,question6,question7,question8,question9,question10};

         // Constructing a Question puts its three images and their tags onto the buttons right
         // away, so the screen shows q0 before any tap.
         q0 = new Question(questions[0]);
        q0.playSound();

            // Each level of this nesting handles exactly one question. Whichever button is tapped,
            // its handler scores question k, builds question k+1, which repaints the buttons, and
            // then replaces the listeners on all three buttons with the handler for k+1. A tap is
            // therefore always scored against the question currently on screen.
            for (final ImageButton ib : imageButtons) {
                ib.setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View v) {
                        // The tapped button is disabled while its answer is scored and the next
                        // question is set up, then re-enabled before the handler returns.
                        v.setEnabled(false);
                        q0.handleAnswer(v);

                        // The next Question must be built before rebinding, because its
                        // constructor swaps in the new images and tags that the next handleAnswer
                        // compares against.
                        q1 = new Question(questions[1]);
                        q1.playSound();
                        v.setEnabled(true);
                        for (final ImageButton ib : imageButtons) {
                            ib.setOnClickListener(new View.OnClickListener() {
                                public void onClick(final View v) {
                                    v.setEnabled(false);
                                    q1.handleAnswer(v);

                                    q2 = new Question(questions[2]);
                                    q2.playSound();
                                    v.setEnabled(true);
                                    for (final ImageButton ib : imageButtons) {
                                        ib.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(final View v) {
                                                v.setEnabled(false);
                                                q2.handleAnswer(v);

                                                q3 = new Question(questions[3]);
                                                q3.playSound();
                                                v.setEnabled(true);
                                                for (final ImageButton ib : imageButtons) {
                                                    ib.setOnClickListener(new View.OnClickListener() {
                                                        public void onClick(final View v) {
                                                            v.setEnabled(false);
                                                            q3.handleAnswer(v);

                                                            q4 = new Question(questions[4]);
                                                            q4.playSound();
                                                            v.setEnabled(true);
                                                            for (final ImageButton ib : imageButtons) {
                                                                ib.setOnClickListener(new View.OnClickListener() {
                                                                    public void onClick(final View v) {
                                                                        v.setEnabled(false);
                                                                        q4.handleAnswer(v);

                                                                        q5 = new Question(questions[5]);
                                                                        q5.playSound();
                                                                        v.setEnabled(true);
                                                                        for (final ImageButton ib : imageButtons) {
                                                                            ib.setOnClickListener(new View.OnClickListener() {
                                                                                public void onClick(final View v) {
                                                                                    v.setEnabled(false);
                                                                                    q5.handleAnswer(v);

                                                                                    q6 = new Question(questions[6]);
                                                                                    q6.playSound();
                                                                                    v.setEnabled(true);
                                                                                    for (final ImageButton ib : imageButtons) {
                                                                                        ib.setOnClickListener(new View.OnClickListener() {
                                                                                            public void onClick(final View v) {
                                                                                                v.setEnabled(false);
                                                                                                q6.handleAnswer(v);

                                                                                                q7 = new Question(questions[7]);
                                                                                                q7.playSound();
                                                                                                v.setEnabled(true);
                                                                                                for (final ImageButton ib : imageButtons) {
                                                                                                    ib.setOnClickListener(new View.OnClickListener() {
                                                                                                        public void onClick(final View v) {
                                                                                                            v.setEnabled(false);
                                                                                                            q7.handleAnswer(v);

                                                                                                            q8 = new Question(questions[8]);
                                                                                                            q8.playSound();
                                                                                                            v.setEnabled(true);
                                                                                                            for (final ImageButton ib : imageButtons) {
                                                                                                                ib.setOnClickListener(new View.OnClickListener() {
                                                                                                                    public void onClick(final View v) {
                                                                                                                        v.setEnabled(false);
                                                                                                                        q8.handleAnswer(v);

                                                                                                                        // questions[9] is the fruits question built with the
                                                                                                                        // forced category 5.
                                                                                                                        q9 = new Question(questions[9]);
                                                                                                                        q9.playSound();
                                                                                                                        v.setEnabled(true);
                                                                                                                        for (final ImageButton ib : imageButtons) {
                                                                                                                            ib.setOnClickListener(new View.OnClickListener() {
                                                                                                                                public void onClick(final View v) {
                                                                                                                                    // All three buttons stay disabled after the tenth
                                                                                                                                    // answer, because no further listener is bound and
                                                                                                                                    // the quiz is over.
                                                                                                                                    imageButtons[0].setEnabled(false);
                                                                                                                                    imageButtons[1].setEnabled(false);
                                                                                                                                    imageButtons[2].setEnabled(false);

                                                                                                                                    // Runs before the pass check, so the tenth answer's
                                                                                                                                    // mistake, if any, is already in wrong.
                                                                                                                                    q9.handleAnswer(v);

                                                                                                                                    // Passing allows at most two mistakes. Two wrong out
                                                                                                                                    // of ten leads to wellDone. Three wrong, even with
                                                                                                                                    // seven correct, leads to tryAgain.
                                                                                                                                    if (wrong < 3) {
                                                                                                                                        passedQ2 = true;
                                                                                                                                        q9.wellDone();
                                                                                                                                    } else {
                                                                                                                                        passedQ2 = false;
                                                                                                                                        q9.tryAgain();
                                                                                                                                    }

                                                                                                                                    // Persists the result so it outlives this activity.
                                                                                                                                    // apply() queues the write without blocking the
                                                                                                                                    // click handler.
                                                                                                                                    SharedPreferences passingQuizzes = PreferenceManager.getDefaultSharedPreferences(Quiz2.this);
                                                                                                                                    SharedPreferences.Editor editor = passingQuizzes.edit();
                                                                                                                                    editor.putBoolean("passedQuiz2", passedQ2);
                                                                                                                                    editor.apply();
                                                                                                                                }
                                                                                                                            });

                                                                                                                        }
                                                                                                                    }
                                                                                                                });
                                                                                                            }
                                                                                                        }
                                                                                                    });
                                                                                                }
                                                                                            }
                                                                                        });
                                                                                    }
                                                                                }
                                                                            });
                                                                        }
                                                                    }
                                                                });
                                                            }
                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                });
            }
    }

    /**
     * Non-static inner class, so its methods reach the activity's buttons, counters, text views
     * and ad, and use Quiz2.this as the Context for MediaPlayer.
     */
    public class Question{
        /**
         * Each player is created on demand, released in its own completion callback and then
         * nulled.
         */
        MediaPlayer search,sound,correctSound,wrongSound,tryagain,welldone,welldone2;
        int soundID,correctImageID;

        /**
         * qArray has the layout produced by generateRandomQuestion: indices 0–2 are the drawables
         * to show, 3 is the correct drawable and 4 is the raw sound that names it.
         */
        public Question(int[] qArray){

            quizImage1.setImageResource(qArray[0]);
            // The tag holds the drawable ID as a boxed Integer. That is how handleAnswer tells
            // which image was tapped without knowing which button it is.
            quizImage1.setTag(qArray[0]);
            quizImage2.setImageResource(qArray[1]);
            quizImage2.setTag(qArray[1]);
            quizImage3.setImageResource(qArray[2]);
            quizImage3.setTag(qArray[2]);
            correctImageID = qArray[3];
            soundID = qArray[4];


        }

        public int getCorrectImage(){
            return correctImageID;
        }

        /**
         * The search prompt plays first, and the target sound starts only from the prompt's
         * completion callback, so the two never overlap. Each player is released once it finishes.
         */
        public void playSound(){
            search = MediaPlayer.create(Quiz2.this,R.raw.search);
            sound = MediaPlayer.create(Quiz2.this,soundID);
            search.start();
            search.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    search.release();
                    search = null;
                    sound.start();
                    sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            sound.release();
                            sound = null;
                        }
                    });

                }
            });

        }

        /**
         * Compares the tapped button's tag with the correct drawable ID. It adds one to correct or
         * wrong, plays the matching feedback sound and refreshes both counters on screen. For
         * example, tapping the button tagged with qArray[3] adds one to correct.
         */
        public void handleAnswer(View v){
            // The cast unboxes the Integer stored by setTag. A button whose tag was never set
            // would throw here.
            if ((int) v.getTag() ==  getCorrectImage()){
                correct += 1;
                playCorrectSound();
            }
            else{
                playWrongSound();
                wrong += 1;
            }
            // Concatenating with "" passes a String. A bare int would make setText look it up as a
            // string resource ID.
            rightAnswerText.setText(correct+"");
            wrongAnswerText.setText(wrong+"");
        }

        public void playWrongSound(){
            wrongSound = MediaPlayer.create(Quiz2.this,R.raw.wrong);
            wrongSound.start();
            wrongSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    wrongSound.release();
                    wrongSound = null;
                }
            });
        }

        public void playCorrectSound(){
            correctSound = MediaPlayer.create(Quiz2.this,R.raw.correct);
            correctSound.start();
            correctSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    correctSound.release();
                    correctSound = null;
                }
            });
        }

        /**
         * Failure path. When the prompt finishes, the ad is shown if ready, MainActivity is
         * started and this quiz is finished, so Back does not return to it.
         */
        public void tryAgain(){
            tryagain = MediaPlayer.create(Quiz2.this,R.raw.tryagain);
            tryagain.start();
            tryagain.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    tryagain.release();
                    tryagain = null;
                    // Checking isLoaded avoids calling show() on an ad that has not finished
                    // loading. In that case the player just goes on without an ad.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    Intent main = new Intent(Quiz2.this,MainActivity.class);
                    startActivity(main);
                    finish();
                }
            });
        }

        /**
         * Success path. Both sounds start at once. Only the first one's completion shows the ad
         * and finishes the activity, while the second only releases itself.
         */
        public void wellDone(){
            welldone = MediaPlayer.create(Quiz2.this,R.raw.welldone);
            welldone2 = MediaPlayer.create(Quiz2.this,R.raw.welldone2);
            welldone.start();
            welldone2.start();
            welldone.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    welldone.release();
                    welldone = null;
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    // No new activity is started here, so finishing returns to whatever activity
                    // is below this one in the back stack.
                    finish();
                }
            });
            welldone2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    welldone2.release();
                    welldone2 = null;
                }
            });

        }

    }

}
