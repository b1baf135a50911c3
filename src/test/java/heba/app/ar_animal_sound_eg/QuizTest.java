/*
 * Plays Quiz2 through all ten questions with real button clicks and checks the clips, the counters
 * and the ending. Two wrong answers pass, saving "passedQuiz2" in the default preferences and
 * setting the static Quiz2.passedQ2. Three wrong answers fail and return to the menu. Separately,
 * 500 draws from RandomQuestionArray check how each question is put together. Clip timing depends
 * on AppTestBase making every clip last 1000 ms.
 */
package heba.app.ar_animal_sound_eg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class QuizTest extends AppTestBase {

    /**
     * It returns -1 when the value is absent, and callers test for >= 0.
     */
    private static int indexOf(int[] array, int value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Answers the ten questions on the real buttons, rightly where answers[i] is true, checking
     * each question's clips and the counters after each answer.
     */
    private Quiz2 answer(boolean... answers) throws Exception {
        Quiz2 quiz = Robolectric.buildActivity(Quiz2.class).setup().get();
        ImageButton[] buttons = {quiz.findViewById(R.id.quizImage1),
                quiz.findViewById(R.id.quizImage2), quiz.findViewById(R.id.quizImage3)};
        int right = 0, wrong = 0;
        for (int i = 0; i < 10; i++) {
            // The questions are read by reflection from fields q0 to q9, so renaming those fields
            // breaks the test.
            Quiz2.Question question = (Quiz2.Question) Quiz2.class.getDeclaredField("q" + i).get(quiz);
            // The search clip plays first, and the question's own sound starts only once the
            // looper has run for a second.
            assertTrue(playing(R.raw.search));
            assertFalse(question.sound.isPlaying());
            idle(1000);
            assertTrue(question.sound.isPlaying());

            ImageButton pick = null;
            // This picks the button whose tag matches the right picture exactly when a right
            // answer is wanted. For a wrong answer, the last non-matching button is used. If no
            // button matches, pick stays null and the click throws.
            for (ImageButton button : buttons) {
                if (((int) button.getTag() == question.getCorrectImage()) == answers[i]) {
                    pick = button;
                }
            }
            pick.performClick();
            if (answers[i]) {
                right++;
            } else {
                wrong++;
            }
            assertTrue(playing(answers[i] ? R.raw.correct : R.raw.wrong));
            assertFalse(playing(answers[i] ? R.raw.wrong : R.raw.correct));
            // The counters are shown as plain numbers. For example, after the answers false, true
            // both read "1".
            assertEquals(right + "", ((TextView) quiz.findViewById(R.id.rightAnswerText)).getText().toString());
            assertEquals(wrong + "", ((TextView) quiz.findViewById(R.id.wrongAnswerText)).getText().toString());
        }
        // The tenth question's right picture must come from the fruits pictures.
        assertTrue(indexOf(new RandomQuestionArray(7).fruitsDrawables, quiz.q9.getCorrectImage()) >= 0);
        for (ImageButton button : buttons) {
            // After the tenth answer every picture button is disabled, so no further answer can
            // change the counts.
            assertFalse(button.isEnabled());
        }
        return quiz;
    }

    private static boolean passedQuiz2(Quiz2 quiz) {
        return PreferenceManager.getDefaultSharedPreferences(quiz).getBoolean("passedQuiz2", false);
    }

    @Test
    public void twoWrongAnswersPassWithWellDone() throws Exception {
        // Questions 1 and 10 are answered wrongly, giving 8 right and 2 wrong.
        Quiz2 quiz = answer(false, true, true, true, true, true, true, true, true, false);
        assertTrue(playing(R.raw.welldone));
        assertTrue(playing(R.raw.welldone2));
        assertFalse(quiz.isFinishing());
        // One more second, the length of a clip, passes before the quiz finishes.
        idle(1000);
        assertTrue(quiz.isFinishing());
        assertTrue(passedQuiz2(quiz));
        assertTrue(Quiz2.passedQ2);
    }

    @Test
    public void threeWrongAnswersFailAndGoBackToTheMenu() throws Exception {
        // Questions 2, 5 and 9 are wrong, giving 7 right and 3 wrong.
        Quiz2 quiz = answer(true, false, true, true, false, true, true, true, false, true);
        assertTrue(playing(R.raw.tryagain));
        assertFalse(playing(R.raw.welldone));
        idle(1000);
        // After the try-again clip, the quiz opens the menu and finishes itself.
        assertEquals(MainActivity.class.getName(),
                shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertTrue(quiz.isFinishing());
        assertFalse(passedQuiz2(quiz));
        assertFalse(Quiz2.passedQ2);
    }

    @Test
    public void questionsShowThreePicturesOfOneCategoryAndTheRightOnesSound() {
        RandomQuestionArray r = new RandomQuestionArray(7);
        int[][][] categories = {{r.lettersDrawables, r.lettersSounds}, {r.colorsDrawables, r.colorsSounds},
                {r.daysDrawables, r.daysSounds}, {r.numbersDrawables, r.numbersSounds},
                {r.shapesDrawables, r.shapesSounds}, {r.fruitsDrawables, r.fruitsSounds},
                {r.animalsDrawables, r.animalsSounds}};
        for (int n = 0; n < 500; n++) {
            // On every 50th draw (n = 0, 50, …, 450) the argument is 5, and the check below
            // expects a fruits question. All other draws pass 0.
            int[] q = r.generateRandomQuestion(n % 50 == 0 ? 5 : 0);
            int[][] category = null;
            for (int[][] c : categories) {
                // The category is found from the first picture alone. If a picture appeared in two
                // categories, the later one would win.
                if (indexOf(c[0], q[0]) >= 0) {
                    category = c;
                }
            }
            assertNotNull(category);
            if (n % 50 == 0) {
                assertTrue(category == categories[5]);
            }
            // All three pictures shown must be distinct and come from the same category.
            assertTrue(indexOf(category[0], q[1]) >= 0 && indexOf(category[0], q[2]) >= 0);
            assertNotEquals(q[0], q[1]);
            assertNotEquals(q[0], q[2]);
            assertNotEquals(q[1], q[2]);
            // q[3], the right picture, must be one of the three pictures shown.
            assertTrue(indexOf(Arrays.copyOf(q, 3), q[3]) >= 0);
            // q[4] is the sound at q[3]'s index in that category. For example, if q[3] is
            // fruitsDrawables[2], then q[4] must be fruitsSounds[2].
            assertEquals(category[1][indexOf(category[0], q[3])], q[4]);
        }
    }
}
