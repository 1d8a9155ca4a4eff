package eua.popkolik;

/**
 * One quiz question with its four choices and the text of the right one.
 */
public class Question {

    private String question;
    private String[] choices;
    private String answer;

    public Question(String question, String[] choices, String answer) {
        this.question = question;
        this.choices = choices;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    /**
     * The index is 0-based.
     */
    public String getChoice(int index) {
        return choices[index];
    }

    public String getAnswer() {
        return answer;
    }
}
