/*
 * Builds one quiz question as a five-int array of resource IDs. It picks a category, draws three
 * distinct entries from that category's paired drawable and sound arrays, and marks one of them at
 * random as the answer. The drawable and sound arrays of each category are matched by index, so
 * entry i of one names the same item as entry i of the other. generateRandomQuestion calls
 * distinctRandomIntGenerator for the indices, and then the returned layout is: three shown images,
 * the correct image, and the correct sound.
 */
package heba.app.ar_animal_sound_eg;

import java.util.Random;

public class RandomQuestionArray{
    int  NUMBER_OF_CATEGORIES;
    /**
     * Each instance has its own generator, and every draw in this class goes through it.
     */
    Random genRandNum = new Random();
    /**
     * Overwritten on every generateRandomQuestion call, so the returned array should not be relied
     * on after a later call on the same instance.
     */
    int[] question;

    /**
     * For each category, the Sounds and Drawables arrays must stay the same length and in the same
     * order. A sound at index i is assumed to name the drawable at index i.
     */
    public int[] animalsSounds = {R.raw.sheep_sn,R.raw.goose_sn,R.raw.bird_sn,R.raw.bull_sn,R.raw.duck_sn,R.raw.goat_sn};
    public int[] animalsDrawables = {R.drawable.sheep,R.drawable.goose,R.drawable.bird,R.drawable.bull,R.drawable.duck,R.drawable.goat};
    public int[] colorsSounds = {R.raw.red,R.raw.orange,R.raw.yellow,R.raw.green,R.raw.blue,R.raw.violet,R.raw.brown,R.raw.black,R.raw.white};
    public int[] colorsDrawables = {R.drawable.c_red,R.drawable.c_orange,R.drawable.c_yellow,R.drawable.c_green,R.drawable.c_blue,R.drawable.c_violet,R.drawable.c_brown,R.drawable.c_black,R.drawable.c_white};
    public int[] daysSounds = {R.raw.d1_sat,R.raw.d2_sun,R.raw.d3_mon,R.raw.d4_tues,R.raw.d5_wednes,R.raw.d6_thur,R.raw.d7_fri};
    public int[] daysDrawables = {R.drawable.d1_sat,R.drawable.d2_sun,R.drawable.d3_mon,R.drawable.d4_tues,R.drawable.d5_wed,R.drawable.d6_thur,R.drawable.d7_fri};
    public int[] fruitsSounds = {R.raw.grapes,R.raw.plums,R.raw.pears,R.raw.apples,R.raw.kiwi,R.raw.orangef,R.raw.strawberry,R.raw.lemon,R.raw.berry,R.raw.cherry,R.raw.peaches,R.raw.watermelon,R.raw.melon,R.raw.pineapple,R.raw.banana};
    public int[] fruitsDrawables = {R.drawable.f_grapes,R.drawable.f_plums,R.drawable.f_pears,R.drawable.f_apples,R.drawable.f_kiwi,R.drawable.f_orange,R.drawable.f_strawberry,R.drawable.f_lemon,R.drawable.f_berry,R.drawable.f_cherry,R.drawable.f_peaches,R.drawable.f_watermelon,R.drawable.f_melon,R.drawable.f_pineapple,R.drawable.f_banana};
    public int[] lettersSounds = {R.raw.alif,R.raw.baa,R.raw.taa,R.raw.thaa,R.raw.jeem,R.raw.h7aa,R.raw.khaa,R.raw.dal,R.raw.thal,R.raw.raa,R.raw.zay,R.raw.seen,R.raw.sheen,R.raw.sad,R.raw.dad,R.raw.tta,R.raw.ththa,R.raw.ayn,R.raw.ghyn,R.raw.faa,R.raw.qaf,R.raw.kaf,R.raw.lam,R.raw.meem,R.raw.noon,R.raw.haa,R.raw.waw,R.raw.yaa};
    public int[] lettersDrawables = {R.drawable.l1_alef,R.drawable.l2_ba,R.drawable.l3_ta,R.drawable.l4_tha,R.drawable.l5_jim,R.drawable.l6_h7a,R.drawable.l7_kha,R.drawable.l8_dal,R.drawable.l9_dhal,
            R.drawable.l10_ra,R.drawable.l11_zay,R.drawable.l12_seen,R.drawable.l13_sheen,R.drawable.l14_sad,R.drawable.l15_dad,R.drawable.l16_tta,R.drawable.l17_ththa,R.drawable.l18_ayn,R.drawable.l19_ghyn,R.drawable.l20_fa,
            R.drawable.l21_qaf,R.drawable.l22_kaf,R.drawable.l23_lam,R.drawable.l24_meem,R.drawable.l25_nun,R.drawable.l26_ha,R.drawable.l27_waw,R.drawable.l28_ya};
    public int[] numbersSounds = {R.raw.n1_one,R.raw.n2_two,R.raw.n3_three,R.raw.n4_four,R.raw.n5_five,R.raw.n6_six,R.raw.n7_seven,R.raw.n8_eight,R.raw.n9_nine,R.raw.n10_ten};
    public int[] numbersDrawables = {R.drawable.n_one,R.drawable.n_two,R.drawable.n_three,R.drawable.n_four,R.drawable.n_five,R.drawable.n_six,R.drawable.n_seven,R.drawable.n_eight,R.drawable.n_nine,R.drawable.n_ten};
    public int[] shapesSounds = {R.raw.s_square,R.raw.s_circle,R.raw.s_triangle,R.raw.s_rectangle,R.raw.s_ellipse,R.raw.s_star};
    public int[] shapesDrawables = {R.drawable.s_square,R.drawable.s_circle,R.drawable.s_triangle,R.drawable.s_rectangle,R.drawable.s_ellipse,R.drawable.s_star};

    public RandomQuestionArray(int numSet){

        NUMBER_OF_CATEGORIES = numSet;
    }

    /**
     * Rejection sampling: it redraws until the second index differs from the first and the third
     * differs from both. The result is three distinct indices in [0, length). It needs length of
     * at least 3: with 2 the third loop can never exit, and with 0 nextInt throws. Every category
     * here has at least 6 entries.
     */
    public int[] distinctRandomIntGenerator(int length){

        int n1 = genRandNum.nextInt(length);
        int n2 = genRandNum.nextInt(length);

        while (n2 == n1){
            n2 = genRandNum.nextInt(length);
        }
        int n3 = genRandNum.nextInt(length);
        while (n3 == n2 || n3 == n1){

            n3 = genRandNum.nextInt(length);
        }


        return new int[]{n1,n2,n3};
    }

    /**
     * Only values above 4 force a category. Any value up to 4 is ignored, and the category is
     * drawn at random from 0 to 6.
     */
    public int[] generateRandomQuestion(int stressedCategory){
        int arrayDrawables[],arraySounds[],randomNum,randCorrect;

        if (stressedCategory > 4){
            // With stressedCategory 5, for example, case 5 is taken and the question uses fruits.
            // A value above 6 reaches the default branch with null arrays, and the length lookup
            // below then throws.
            randomNum = stressedCategory;
        }else{
            randomNum = genRandNum.nextInt(7);
        }
        // Category numbers map to 0 letters, 1 colors, 2 days, 3 numbers, 4 shapes, 5 fruits, 6
        // animals.
        switch (randomNum){
            case 0: arrayDrawables = lettersDrawables;
                arraySounds = lettersSounds;
                break;
            case 1: arrayDrawables = colorsDrawables;
                arraySounds = colorsSounds;
                break;
            case 2: arrayDrawables = daysDrawables;
                arraySounds = daysSounds;
                break;
            case 3: arrayDrawables = numbersDrawables;
                arraySounds = numbersSounds;
                break;
            case 4: arrayDrawables = shapesDrawables;
                arraySounds = shapesSounds;
                break;
            case 5: arrayDrawables = fruitsDrawables;
                arraySounds = fruitsSounds;
                break;
            case 6: arrayDrawables = animalsDrawables;
                arraySounds = animalsSounds;
                break;
            default:arrayDrawables = null;
                arraySounds = null;
                break;
        }

        int[] randImages = distinctRandomIntGenerator(arrayDrawables.length);
        // Chooses which of the three shown positions holds the answer. nextInt(3) only yields 0, 1
        // or 2, so one branch always assigns question.
        randCorrect = genRandNum.nextInt(3);
        if (randCorrect == 0) {
            // Example: with randImages {4,0,2} and randCorrect 0, the buttons show entries 4, 0
            // and 2, and slots 3 and 4 get drawable 4 and sound 4.
            question = new int[]{arrayDrawables[randImages[0]], arrayDrawables[randImages[1]], arrayDrawables[randImages[2]],arrayDrawables[randImages[0]],arraySounds[randImages[0]]};
        }
        else if (randCorrect == 1) {
            question = new int[]{arrayDrawables[randImages[0]], arrayDrawables[randImages[1]], arrayDrawables[randImages[2]],arrayDrawables[randImages[1]],arraySounds[randImages[1]]};
        }
        else if (randCorrect == 2) {
            question = new int[]{arrayDrawables[randImages[0]], arrayDrawables[randImages[1]], arrayDrawables[randImages[2]],arrayDrawables[randImages[2]],arraySounds[randImages[2]]};
        }

        return question;

    }

}
