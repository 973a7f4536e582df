package app.callbacks;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Shared list observer. The kind value decides which screen the observed list belongs to and what
 * target must be. Kind 0 is the one-liner bookmark badge of the drawer: target is its count TextView.
 */
public final class SubCategoryLiveDataObserver implements Observer {
    public final int kind;
    public final Object target;

    public SubCategoryLiveDataObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            case 0:
                // The badge shows how many rows the list holds.
                ((TextView) target).setText(String.valueOf(((List) data).size()));
                return;
        }
    }
}
