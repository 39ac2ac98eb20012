/*
 * Part of the stand-in for the app's backend server (see StandInApi), part 2: quizzes, battles, contests, national studies, the daily question, mistakes and props.
 */
package standin;

class QuizHandler implements Handler {
    @Override
    public String answer(StandInApi.Call call, Store store) {
        return null;
    }
}
