/*
 * Handles clicks for two kinds of list item, choosing the branch by type and casting target to
 * match. Type 0 treats target as an ImagePagerAdapter and position as a slide index: slides 0, 1
 * and 2 each open a fixed web link through the HomeFragment behind the adapter's listener, and
 * other slides are ignored. Any other type treats target as a QuestionCategoryAdapter and position
 * as a category index. It opens a ProgressFragment for that category in the activity's frameLayout
 * container.
 */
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
import app.quiz.ui.HomeFragment;

import app.model.CategoryItem;

import renralio.edumagzine.com.ActivePassiveMCQ.R;

public final class MenuClickListener implements android.view.View.OnClickListener {
    /**
     * Index into the slide list for type 0, or into the category adapter's items otherwise; it is
     * fixed when the view is bound.
     */
    public final int position;

    public MenuClickListener(int position, int type, Object target) {
        this.type = type;
        this.position = position;
        this.target = target;
    }

    /**
     * 0 means an image-pager slide; every other value takes the category branch.
     */
    public final int type;
    /**
     * Cast to ImagePagerAdapter or QuestionCategoryAdapter depending on type, so a mismatched pair
     * throws ClassCastException on click.
     */
    public final Object target;

    @Override
    public final void onClick(final android.view.View view) {
        Intent intent;
        SlideClickListener listener;
        Fragment fragment;
        Bundle bundle;

        switch (type) {
            case 0:
                final ImagePagerAdapter adapter = (ImagePagerAdapter) target;
                Objects.requireNonNull(adapter, "this$0");
                // The listener is read at click time and must be a TheoryPdfObserver whose target
                // is a HomeFragment; if it is null, the click is dropped.
                listener = adapter.listener;
                if (listener != null) {
                    final HomeFragment homeFragment = (HomeFragment) ((TheoryPdfObserver) listener).target;
                    if (position ==0){
                        // Each of the first three slides maps to its own ACTION_VIEW link; any
                        // later position returns without starting an activity.
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.example.apps.paragraphs"));

                    }else if(position ==1){
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.example.apps.gkoneliners"));

                    }else if(position ==2) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.example.apps.quiznotes"));

                    }else{
                        return;
                    }
                    homeFragment.startActivity(intent);
                }
                return;

            default:
                final QuestionCategoryAdapter questionCategoryAdapter = (QuestionCategoryAdapter) target;
                // A null listener drops the click; otherwise it must be a CategoryClickHandler,
                // whose owning fragment supplies the activity.
                QuestionCategoryAdapter.ItemListener itemListener = questionCategoryAdapter.listener;
                if (itemListener != null) {

                    final CategoryItem model = questionCategoryAdapter.items.get(position);
                    final Fragment owner = ((CategoryClickHandler) itemListener).owner;

                    // The category's id and name reach ProgressFragment only through these
                    // argument keys, so the receiver must read "categoryId" and "categoryName".
                    fragment = new ProgressFragment();
                    bundle = new Bundle();
                    bundle.putInt("categoryId", model.id);
                    bundle.putString("categoryName", model.name);
                    fragment.setArguments(bundle);
                    FragmentManager supportFragmentManager = owner.requireActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    // Replaces whatever fragment fills frameLayout and commits without adding a
                    // back-stack entry.
                    transaction.replace(R.id.frameLayout, fragment);
                    transaction.commit();
                }
        }
    }
}
