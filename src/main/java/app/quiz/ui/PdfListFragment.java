/*
 * Lists the generated PDF records from the database with native ads mixed in, and sends back
 * presses and the home menu item to MainActivity's home screen. onViewCreated wires the views, a
 * Glide GIF for the empty state and an adapter over listItems, then observes the PDF records with
 * NativeAdsLoader. insertAds interleaves adItems into listItems in place and notifies the adapter.
 * The adapter and insertAds share the same listItems object, so items must change through that
 * list, followed by a notify.
 */
package app.quiz.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

import app.adapter.MixedItemAdapter;
import app.tasks.MultiActionRunnable;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.database.PdfDatabase;

public class PdfListFragment extends Fragment {
    public static final int initialIndex = 0;
    public ArrayList<NativeAd> adItems = new ArrayList<>();
    public PdfDatabase database;
    public ArrayList<Object> listItems = new ArrayList<>();
    public ImageView emptyImage;
    public MixedItemAdapter pdfAdapter;
    public RecyclerView pdfRecyclerView;
    public AdLoader adLoader;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBackPressedCallback backCallback =
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        if (isEnabled()) {
                            // Disabled before navigating, so a further back press is not caught by
                            // this callback while the fragment is leaving.
                            setEnabled(false);
                            ((MainActivity) requireActivity()).goToHome();

                        }
                    }
                };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    public final void insertAds() {

        // No ads means no change and no notify.
        if (adItems.size() <= 0) {
            return;
        }

        // Cycle through the ads, placing one every third slot until the list end is passed
        int i = 2;
        // Each insert lands at i, and i then moves three slots on, which leaves two records
        // between ads. With 5 records and ads A and B, A goes to 2 (size 6, i 5) and B to 5 (size
        // 7, i 8), giving r0 r1 A r2 r3 B r4. When the ads run out before the end, the outer loop
        // starts them over, so one ad object can appear more than once. A list of 2 records gets
        // no ads but still a notify; 0 or 1 records get neither.
        outer:
        while (i < listItems.size()) {
            for (NativeAd ad : adItems) {
                listItems.add(i, ad);
                i += 2;
                i++;
                if (i > listItems.size()) {
                    pdfAdapter.notifyDataSetChanged();
                    break outer;
                }
            }
        }
        // An insert that ends exactly at the list end leaves the loop without the notify above.
        if (i == listItems.size()) pdfAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((MainActivity)requireActivity()).getSupportActionBar().setTitle("PDF Files");
        requireActivity().setTitle("PDF Files");
        database = PdfDatabase.getInstance(requireContext());
        setHasOptionsMenu(true);


        pdfRecyclerView = view.findViewById(R.id.recyclerView);
        emptyImage = view.findViewById(R.id.noGeneratedPdf);
        adContainer = view.findViewById(R.id.frameLayout);

        // The posted action runs later on the UI thread, once the container is attached; code 2
        // selects its behaviour inside MultiActionRunnable.
        adContainer.post(new MultiActionRunnable(2, this));
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(emptyImage);
        requestManager.asGif()
                .load(R.drawable.data_not_found)
                .into(emptyImage);

        pdfAdapter = new MixedItemAdapter(listItems);
        pdfRecyclerView.setAdapter(pdfAdapter);
        pdfAdapter.listener = new CallbackHolder2(this);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so a
        // recreated view gets a fresh observer rather than a duplicate.
        database.getBookmarkDao().getPdfRecords().observe(getViewLifecycleOwner(), new NativeAdsLoader(this));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.home_menu, menu);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_show_generated_pdf, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        if (item.getItemId() == R.id.go_to_home) {
            ((MainActivity) requireActivity()).goToHome();
        }
        // Returns false whether or not the item was handled.
        return false;
    }
}
