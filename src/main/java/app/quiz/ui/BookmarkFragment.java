/*
 * Shows the bookmark list, mixing native ads among the saved entries. onCreate registers a back
 * handler. onViewCreated sets the title, binds views, posts a banner task and loads the
 * empty-state GIF. It then wraps adapterItems in a new BookmarkAdapter and starts observing
 * bookmarked chapters through AdLoadObserver. nativeAds, adapterItems and adLoader are public so
 * that observer and BookmarkAdListener can fill and read them, and interleaveItems merges
 * nativeAds into adapterItems and refreshes the adapter. Back press and the home menu item both
 * return to the home fragment through MainActivity.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Objects;

import app.adapter.BookmarkAdapter;
import app.callbacks.AdLoadObserver;
import app.base.BaseActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.database.PdfDatabase;

public class BookmarkFragment 
    extends androidx.fragment.app.Fragment
{
    public static final int BOOKMARK_DEFAULT = 0;
    /**
     * Loaded native ads waiting to be merged; interleaveItems reads this list and does nothing
     * while it is empty.
     */
    public ArrayList<NativeAd> nativeAds = new ArrayList<NativeAd>();
    /**
     * Rows shown by the adapter, typed Object because interleaveItems inserts NativeAd objects
     * among the other entries.
     */
    public ArrayList<Object> adapterItems = new ArrayList<Object>();
    public BookmarkAdapter bookmarkAdapter;
    public ImageView emptyImage;
    public FrameLayout bannerContainer;
    /**
     * Read by BookmarkAdListener: a failed ad only triggers interleaving once this loader reports
     * no load still running.
     */
    public AdLoader adLoader;
    
	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		
		OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
			@Override
			public final void handleOnBackPressed() {
				if (isEnabled()) {
					// Disabling first hands any later back press to the next registered callback
					// or the default handling, instead of repeating the switch.
					setEnabled(false);
					((MainActivity)requireActivity()).showHomeFragment();
				}
			}
		};
		// Registered with this fragment as lifecycle owner, so the callback fires only while the
		// fragment is started and is removed when it is destroyed.
		this.requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressCallback);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		
		Objects.requireNonNull(((BaseActivity)requireActivity()).getTitleBar()).setTitle("BookMarks");
		
		RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
		emptyImage = view.findViewById(R.id.not_book_mark_found_text);
		bannerContainer = view.findViewById(R.id.frameLayout);
		bannerContainer.post(new tasks.PostedTask(1, this));
		
		// Shows the animated "not found" image in the empty-state view
		RequestManager requestManager = Glide.with(emptyImage);
		requestManager.asGif().load(R.drawable.data_not_found).into(emptyImage);
		recyclerView.setHasFixedSize(true);
		
		// The fragment instance and this list outlive a destroyed view, so the list is emptied
		// before a fresh adapter is built over it; otherwise a recreated view would show old rows
		// twice.
		adapterItems.clear();
		bookmarkAdapter = new BookmarkAdapter(adapterItems);
		recyclerView.setAdapter(bookmarkAdapter);
		bookmarkAdapter.listener = new CallbackHolder(this);

		// Observed with the view's lifecycle owner so updates stop when the view is destroyed;
		// AdLoadObserver receives each chapter list.
		PdfDatabase.getInstance(requireContext()).getBookmarkDao().getChapters().observe(getViewLifecycleOwner(), new AdLoadObserver(this));
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		menuInflater.inflate(R.menu.home_menu, menu);
	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		return layoutInflater.inflate(R.layout.fragment_bookmarked, viewGroup, false);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem menuItem) {
		if (menuItem.getItemId() == R.id.go_to_home)
		{
			(((MainActivity) this.requireActivity())).showHomeFragment();
		}
		// Returns false even for the home item, reporting the event as not consumed.
		return false;
	}

	public final void interleaveItems() {
		// First insert position: three entries come before the first ad.
		int i = 3;
		
		// With no ads loaded the list is left as is and no notify is sent.
		if (nativeAds.size() <= 0) 
		{
			return;
		}
		
		// Inserts the loaded items after every third entry, repeating them until the list end is passed
		outer:
		while (i < adapterItems.size())    
		{
			// When every ad is used before the end is reached, the outer loop starts the same ads
			// again, so one NativeAd object can appear several times: 15 rows and one ad give
			// inserts at 3, 7, 11 and 15.
			for (NativeAd ad : nativeAds)
			{
				adapterItems.add(i, ad);
				// Skips the three entries after the ad plus the ad itself, so ads land at 3, 7, 11
				// and so on. With 7 rows and ads A and B, A goes to 3 (8 rows, i becomes 7) and B
				// goes to 7 (9 rows, i becomes 11). Because 11 > 9, the loop stops.
				i += 3;
				++i;
				
				if (i > adapterItems.size()) 
				{
					bookmarkAdapter.notifyDataSetChanged();
					break outer;
				}
			}
		}
		// An insert that ends exactly at the list end leaves the loop without the notify above.
		if (i == adapterItems.size()) bookmarkAdapter.notifyDataSetChanged();
	}
}
