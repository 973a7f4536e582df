package app.model;

/**
 * One row of a worksheet list (MCQ, one-liner or theory question) with its selection flag.
 */
public class ItemModel {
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

    // PdfHelper.createQuestionPdf reads the item through these short accessors.
    public String a() { return answer; }
    public String b() { return explanation; }
    public String c() { return optionA; }
    public String d() { return optionB; }
    public String e() { return optionC; }
    public String f() { return optionD; }
    public String g() { return optionE; }
    public String h() { return question; }
    public boolean i() { return isImage; }
}
