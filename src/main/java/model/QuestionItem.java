/*
 * Parcelable holder of one question's ids, texts, flags and option lists, passed between screens
 * through a Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Any field added or moved has to
 * change in both places at the same position. Otherwise every later field is read from the wrong
 * bytes.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One quiz question in play or review: text (or image path), options, the right option and the
 * option the user picked. Handed between the quiz screens in intent extras.
 */
public class QuestionItem implements Parcelable {
    public int id;
    public int categoryId;
    public int subCategoryId;
    public int serialNumber;
    public int number;
    public int count;
    public String question;
    public String type;
    public String answer;
    public String correctOption;
    public String selectedOption;
    public String content;
    public String imagePath;
    public boolean hasOptionE;
    public boolean hasImagePath;
    public boolean answered;
    public boolean correct;
    /**
     * Starts empty so addOption works on a new instance, while details has no initial value and is
     * null until something sets it.
     */
    public ArrayList<String> options = new ArrayList<>();
    public ArrayList<String> details;

    public QuestionItem() {
    }

    public void addOption(String option) {
        options.add(option);
    }

    /**
     * The mirror of writeToParcel: four ints, then six more ints in total, seven strings, four
     * flag bytes and two string lists, in exactly that order.
     */
    protected QuestionItem(Parcel in) {
        id = in.readInt();
        categoryId = in.readInt();
        subCategoryId = in.readInt();
        serialNumber = in.readInt();
        number = in.readInt();
        count = in.readInt();
        question = in.readString();
        type = in.readString();
        answer = in.readString();
        correctOption = in.readString();
        selectedOption = in.readString();
        content = in.readString();
        imagePath = in.readString();
        // A Parcel here carries each boolean as one byte, so any non-zero byte reads as true.
        hasOptionE = in.readByte() != 0;
        hasImagePath = in.readByte() != 0;
        answered = in.readByte() != 0;
        correct = in.readByte() != 0;
        options = in.createStringArrayList();
        details = in.createStringArrayList();
    }

    public static final Creator<QuestionItem> CREATOR = new Creator<QuestionItem>() {
        @Override
        public QuestionItem createFromParcel(Parcel in) {
            return new QuestionItem(in);
        }

        @Override
        public QuestionItem[] newArray(int size) {
            return new QuestionItem[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(categoryId);
        dest.writeInt(subCategoryId);
        dest.writeInt(serialNumber);
        dest.writeInt(number);
        dest.writeInt(count);
        dest.writeString(question);
        dest.writeString(type);
        dest.writeString(answer);
        dest.writeString(correctOption);
        dest.writeString(selectedOption);
        dest.writeString(content);
        dest.writeString(imagePath);
        // Each flag is written as 1 or 0, matching the non-zero test on read.
        dest.writeByte((byte) (hasOptionE ? 1 : 0));
        dest.writeByte((byte) (hasImagePath ? 1 : 0));
        dest.writeByte((byte) (answered ? 1 : 0));
        dest.writeByte((byte) (correct ? 1 : 0));
        dest.writeStringList(options);
        dest.writeStringList(details);
    }
}
