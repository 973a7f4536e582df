package app.images;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Applies the size typed in the number field to the answer and question text while the font size
 * dialog is open.
 */
public final class FontSizeWatcher implements TextWatcher {
    public final EditText sizeText;
    public final TextView answer;
    public final TextView question;

    public FontSizeWatcher(EditText sizeText, TextView answer, TextView question) {
        this.sizeText = sizeText;
        this.answer = answer;
        this.question = question;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An emptied field keeps the current size until a number is typed.
        if (s.length() > 0) {
            // A typed 16 sets both texts to 16 sp.
            int size = Integer.parseInt(s.toString());
            answer.setTextSize(size);
            question.setTextSize(size);
        }
    }
}
