/*
 * Click handler whose mode picks both the action and the fragment type. Mode 0 casts to
 * PdfTabsFragment, applies brown to the drawing view and to the opacity and width circles, then
 * highlights the brown button. Any other mode casts to SingleLineCategoryFragment and opens its
 * subcategory spinner. A mode and fragment that do not match fail with ClassCastException.
 */
package app.quiz.ui;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import renralio.edumagzine.com.ActivePassiveMCQ.R;

public final class ModeClickListener
    implements View.OnClickListener
{
    public final int mode;
    public final Fragment fragment;
    
	public ModeClickListener(int mode, Fragment fragment)
    {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

	@Override
	public final void onClick(View view) {
		switch (this.mode)
		{
			case 0:
			{
				PdfTabsFragment pdfFragment = (PdfTabsFragment)this.fragment;
				
				int color = ContextCompat.getColor(pdfFragment.requireContext(), R.color.color_brown);

				pdfFragment.drawView.setColor(color);
				pdfFragment.opacityCircleView.setColor(color);
				pdfFragment.widthCircleView.setColor(color);
				pdfFragment.highlightSelectedColor(pdfFragment.brownColorButton);
				break;
			}
			
			default:
				SingleLineCategoryFragment singleFragment = (SingleLineCategoryFragment) this.fragment;
				singleFragment.subCategorySpinner.performClick();
				break;
		}
	}
}
