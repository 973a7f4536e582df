/*
 * Builds the theory category screen and the list adapter for its items. onViewCreated finds the
 * widgets, queues a banner ad, and sets handlers on the category and subcategory labels. When the
 * shared database exists, it also observes the theory categories with SpinnerListObserver. The
 * widget fields stay null until onViewCreated runs, so observers and handlers that read them
 * depend on that order. TheoryAdapter turns QuestionRecord items into rows with a number badge in
 * a random colour.
 */
package app.quiz.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import app.adapter.ItemClickListener;
import app.bookmark.db.QuestionRecord;
import app.images.PdfHelper;
import androidx.core.content.ContextCompat;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.database.SingleLineDatabase;
import renralio.edumagzine.com.ActivePassiveMCQ.widget.MyBoldTextView;

public class CategoryFragment2 extends Fragment {
    public static final int NONE;
    public Spinner cateSpinner;
    public Spinner subCateSpinner;
    public MaterialTextView cateNameText;
    public MaterialTextView subCateNameText;
    public FrameLayout adFrame;
    public RecyclerView recyclerView;
    public RelativeLayout subCateLayout;
    public ProgressBar topProgressBar;
    public ProgressBar subProgressBar;

    static {
        NONE = 0;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {

            // handles only the first back press, then returns to the home screen
            @Override
            public void handleOnBackPressed() {
                if (isEnabled()) {
                    setEnabled(false);
                    ((MainActivity) requireActivity()).showHomeFragment();

                }
            }
        };
        // The callback is tied to this fragment's lifecycle, so it is removed when the fragment is
        // destroyed. After its first press it is disabled, and later presses go to other callbacks
        // or the activity.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_theory_category, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.home_menu, menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.go_to_home) {
            ((MainActivity) requireActivity()).showHomeFragment();
        }
        // Returning false leaves the item unconsumed, so other menu handlers still receive it.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((MainActivity) requireActivity()).getTitleBar().setTitle("Theory Category");
        requireActivity().setTitle("Theory Category");
        subCateLayout = view.findViewById(R.id.subCateLyt);
        cateNameText = view.findViewById(R.id.tvCateName);
        subCateNameText = view.findViewById(R.id.tvSubCateName);
        cateSpinner = view.findViewById(R.id.cateSpinner);
        subCateSpinner = view.findViewById(R.id.subCateSpinner);
        topProgressBar = view.findViewById(R.id.progressBar1);
        subProgressBar = view.findViewById(R.id.progressBar2);
        adFrame = view.findViewById(R.id.adFrameLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Without this call onCreateOptionsMenu is never invoked, and the home item would not
        // appear.
        setHasOptionsMenu(true);
        // Queued on the frame, so the banner is added after this method returns, once the frame is
        // attached.
        adFrame.post(() -> PdfHelper.addBannerAd(requireActivity(), adFrame));


        // The four ids fill the left, top, right and bottom slots, and 0 leaves a slot empty. Only
        // the right end gets the arrow.
        cateNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
        subCateNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
        cateNameText.setOnClickListener(new ClickHandler(2, this));

        subCateNameText.setOnClickListener(new ButtonClickHandler(2, this));

        // Shown before the query starts and never hidden in this method. If the database is null,
        // nothing here hides it.
        topProgressBar.setVisibility(View.VISIBLE);
        SingleLineDatabase database = MainActivity.singleLineDatabase;
        if (database != null) {
            // Observing with the view lifecycle owner stops updates when the view is destroyed, so
            // the observer never writes to widgets of a discarded view.
            database.getQuizDao().observeTheoryCategories().observe(this.getViewLifecycleOwner(), new SpinnerListObserver(this));
        }
    }


    // gives the selected label the gradient background and tints its icons white
    public static void styleSelected(CategoryFragment2 categoryFragment2, MaterialTextView materialTextView) {
        materialTextView.setBackgroundResource(R.drawable.button_gradient);
        materialTextView.setTextColor(Color.WHITE);
        // The array is left, top, right, bottom, with null for empty slots, hence the null check.
        Drawable[] drawables = materialTextView.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                // SRC_IN keeps each icon's shape but paints it fully in the white colour resource.
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(categoryFragment2.requireContext(), R.color.color_white), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    public final class TheoryAdapter extends RecyclerView.Adapter {
        public final ArrayList<QuestionRecord> items;
        public final CategoryFragment2 fragment = CategoryFragment2.this;

        /**
         * A new Random picks the badge colour on every bind, so a row may change colour each time
         * it is bound again, for example after scrolling away and back.
         */
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            TheoryViewHolder holder = (TheoryViewHolder) viewHolder;
            holder.label.setText(items.get(position).question);
            Random random = new Random();
            // These are ARGB colour ints. They are negative because the top bit of the alpha byte
            // is set.
            List colors = Arrays.asList(-957596, -686759, -416706, -1784274, -9977996, -10902850, -14642227, -5414233, -8366207, -1739917, -1023342, -4560696, -6982195, -8812853, -10177034, -11549705, -11677471, -11684180, -8271996, -5319295, -30107, -2825897, -10929, -18611, -6190977, -7297874);
            GradientDrawable shape = new GradientDrawable();
            // The eight radii are x and y pairs for the four corners, all set to 8 px.
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setCornerRadii(new float[]{8.0F, 8.0F, 8.0F, 8.0F, 8.0F, 8.0F, 8.0F, 8.0F});
            // nextInt(size) gives an index from 0 to 25 for these 26 colours, each equally likely.
            shape.setColor((Integer) colors.get(random.nextInt(colors.size())));
            holder.numberText.setBackground(shape);
            // The record id, not the list position, is shown. %d uses the default locale's digits.
            holder.numberText.setText(String.format("%d", items.get(position).id));

            // The listener gets this adapter, the position from this bind and action code 3.
            holder.itemView.setOnClickListener(new ItemClickListener(this, position, 3));


        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position makes each row its own view type. A holder is then only
            // reused for the same position, and every position inflates its own row.
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TheoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theory_selection, parent, false));
        }

        public TheoryAdapter(ArrayList<QuestionRecord> items) {
            this.items = items;
        }

        @Override
        public final int getItemCount() {
            // A null list shows as empty instead of throwing.
            return items != null ? items.size() : 0;
        }

        public final class TheoryViewHolder extends RecyclerView.ViewHolder {
            public TextView label;
            public MyBoldTextView numberText;

            public TheoryViewHolder(View itemView) {
                super(itemView);
                this.label = itemView.findViewById(R.id.tvSelect);
                this.numberText = itemView.findViewById(R.id.tvNumber);
            }
        }
    }
}
