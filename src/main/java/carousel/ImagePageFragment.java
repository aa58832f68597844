/*
 * Shows one carousel image per page. newInstance stores the page index in the argument bundle, and
 * onCreate reads it back into pageIndex. onCreateView inflates the page layout, then onViewCreated
 * looks up the image view and sets the drawable at that index. The index must be between 0 and 3,
 * because imageIds holds four drawables.
 */
package carousel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public class ImagePageFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";

    private Integer pageIndex;
    /**
     * Page order follows array order, so index 2 shows the third drawable.
     */
    int[] imageIds = {DrawableIds.firstPageImage, DrawableIds.secondPageImage, DrawableIds.thirdPageImage, DrawableIds.fourthPageImage};

    public static ImagePageFragment newInstance(Integer pageIndex) {
        ImagePageFragment fragment = new ImagePageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, pageIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ImageView) view.findViewById(ViewIds.pageImage)).setImageResource(imageIds[pageIndex]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Fragment arguments are kept when the fragment is recreated, so reading the index
            // here restores it after a configuration change.
            pageIndex = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragmentImagePage, container, false);
    }
}
