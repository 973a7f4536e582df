/*
 * Checks that a PdfTab and a list of QuestionItem survive Android parceling as an intent carries
 * them. Both go into an Intent as extras, the whole Intent is written to a Parcel and rebuilt with
 * Intent.CREATOR, and the fields read back are compared. The second question stays mostly at its
 * defaults, so null and empty values are covered too.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import model.QuestionItem;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

    /** The reader tabs and the played questions reach the next screen whole through a parcelled intent. */
    @Test
    public void tabsAndQuestionsSurviveTheIntent() {
        // The checks below show the 2nd, 4th, 6th and 7th arguments arriving as secondTabName,
        // secondTabPdf, secondTabType and isPasswordProtected.
        PdfTab tab = new PdfTab("Notes-1:", "Notes-2:", "theory.pdf", "t_other.pdf", "assets", "link", true);
        // Only showSecondFab is set, so the copy must carry one true flag and one false flag
        // (showFirstFab).
        tab.showSecondFab = true;
        QuestionItem answered = new QuestionItem();
        answered.id = 7;
        answered.categoryId = 2;
        answered.question = "q#pic.png";
        answered.type = "Image";
        answered.addOption("A1");
        answered.addOption("B1");
        answered.correctOption = "B1";
        // The selected option differs from the correct one, and correct is never set, so the copy
        // must keep correct false.
        answered.selectedOption = "A1";
        answered.answered = true;
        QuestionItem skipped = new QuestionItem();
        // Only hasOptionE is set, so the copy must keep a null selectedOption and an empty options
        // list.
        skipped.hasOptionE = true;
        ArrayList<QuestionItem> questions = new ArrayList<>();
        questions.add(answered);
        questions.add(skipped);

        Intent intent = new Intent();
        intent.putExtra("tabs", tab);
        intent.putParcelableArrayListExtra("questionArray", questions);
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinding to the start is needed, or createFromParcel would read from the end of the
        // written data.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The extras Bundle unparcels later, when first read, and needs a class loader that knows
        // PdfTab and QuestionItem.
        copy.setExtrasClassLoader(getClass().getClassLoader());

        PdfTab tabCopy = copy.getParcelableExtra("tabs");
        assertEquals("Notes-2:", tabCopy.secondTabName);
        assertEquals("t_other.pdf", tabCopy.secondTabPdf);
        assertEquals("link", tabCopy.secondTabType);
        assertTrue(tabCopy.isPasswordProtected);
        assertFalse(tabCopy.showFirstFab);
        assertTrue(tabCopy.showSecondFab);

        ArrayList<QuestionItem> copies = copy.getParcelableArrayListExtra("questionArray");
        assertEquals(2, copies.size());
        QuestionItem first = copies.get(0);
        assertEquals(7, first.id);
        assertEquals(2, first.categoryId);
        assertEquals("q#pic.png", first.question);
        assertEquals("Image", first.type);
        assertEquals(2, first.options.size());
        assertEquals("B1", first.options.get(1));
        assertEquals("B1", first.correctOption);
        assertEquals("A1", first.selectedOption);
        assertTrue(first.answered);
        assertFalse(first.correct);
        assertTrue(copies.get(1).hasOptionE);
        assertNull(copies.get(1).selectedOption);
        // The copy holds an empty list, not null, for a question with no options.
        assertEquals(0, copies.get(1).options.size());
    }
}
