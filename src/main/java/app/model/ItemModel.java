package app.model;

/**
 * One row of a worksheet list (MCQ, one-liner or theory question) with its selection flag.
 */
public class ItemModel {
    /**
     * Rows rebuilt by select all carry <br /> in place of line breaks in question and answer.
     */
    public String question;
    public String optionA;
    public String optionB;
    public String optionC;
    public String optionD;
    public String optionE;
    public String answer;
    public String explanation;
    public boolean checked;
    public boolean bookmarked;
    public boolean isImage;
    public boolean isTheory;

    // PdfHelper.createQuestionPdf reads the item through these accessors.
    public String answer() { return answer; }
    public String explanation() { return explanation; }
    public String optionA() { return optionA; }
    public String optionB() { return optionB; }
    public String optionC() { return optionC; }
    public String optionD() { return optionD; }
    public String optionE() { return optionE; }
    public String question() { return question; }
    public boolean isImage() { return isImage; }
}
