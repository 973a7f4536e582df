package app.pager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Objects;

import app.callbacks.TheoryPdfObserver;

import app.adapter.QuestionCategoryAdapter;

import app.handlers.CategoryClickHandler;

import app.listeners.SlideClickListener;

import app.quiz.ui.ProgressFragment;
import app.quiz.ui.QuestionCategoryFragment;
import app.quiz.ui.HomeFragment;

import app.model.CategoryItem;

import renralio.edumagzine.com.ActivePassiveMCQ.R;

/**
 * Click handler shared by two adapters. type selects the target: 0 is an ImagePagerAdapter slide,
 * anything else a QuestionCategoryAdapter row. position is fixed when the listener is created.
 */
public final class MenuClickListener implements android.view.View.OnClickListener {
    public final int position;

    public MenuClickListener(int position, int type, Object target) {
        this.type = type;
        this.position = position;
        this.target = target;
    }

    public final int type;
    public final Object target;

    @Override
    public final void onClick(final android.view.View view) {
        Intent intent2;
        SlideClickListener listener;
        Fragment fragment;
        Bundle bundle;

        switch (type) {
            case 0:
                final ImagePagerAdapter adapter = (ImagePagerAdapter) target;
                int clickedPosition = position;
                // Throws if the adapter is null, before any field is read.
                Objects.requireNonNull(adapter, "this$0");
                listener = adapter.listener;
                // Without a registered listener the click is ignored.
                if (listener != null) {
                    // The listener must be a TheoryPdfObserver whose owner is a HomeFragment, or
                    // this cast throws ClassCastException.
                    final HomeFragment homeFragment = (HomeFragment) ((TheoryPdfObserver) listener).target;
                    int marker = HomeFragment.marker;
                    final int currentPos = clickedPosition;
                    // Only slides 0 to 2 have a store page. Other positions return without
                    // starting anything.
                    if (currentPos ==0){
                        intent2 = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.example.apps.paragraphs"));

                    }else if(currentPos ==1){
                        intent2 = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.example.apps.gkoneliners"));

                    }else if(currentPos ==2) {
                        intent2 = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.example.apps.quiznotes"));

                    }else{
                        return;
                    }
                    homeFragment.launch(intent2);
                }
                return;

            default:
                final QuestionCategoryAdapter questionCategoryAdapter = (QuestionCategoryAdapter) target;
                int itemPosition = position;
                QuestionCategoryAdapter.ItemListener listener2 = questionCategoryAdapter.listener;
                // Without a registered listener the click is ignored.
                if (listener2 != null) {

                    // Throws IndexOutOfBoundsException if the list shrank after this row's
                    // listener was created.
                    final CategoryItem model = questionCategoryAdapter.items.get(itemPosition);
                    final Fragment listeners = (QuestionCategoryFragment) ((CategoryClickHandler) listener2).owner;
                    int marker = QuestionCategoryFragment.marker;

                    fragment = new ProgressFragment();
                    bundle = new Bundle();
                    // The new fragment gets the clicked category's id and name under these keys.
                    bundle.putInt("categoryId", model.id);
                    bundle.putString("categoryName", model.name);
                    fragment.setArguments(bundle);
                    FragmentManager supportFragmentManager = listeners.requireActivity().getSupportFragmentManager();
                    FragmentTransaction transaction2 = supportFragmentManager.beginTransaction();
                    transaction2.replace(R.id.frameLayout, fragment);
                    transaction2.commit();
                }
        }
    }
}
