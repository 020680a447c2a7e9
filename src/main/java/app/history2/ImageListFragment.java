/*
 * Shows the image paths held in AppState.imagePaths in a RecyclerView. onCreateView inflates the
 * layout, fails at once if the list view is absent, and stores the binding. onViewCreated then
 * picks the layout: more than one path gives a two-column grid with PreviewAdapter mode 0,
 * otherwise a single vertical list with mode 1. getBinding may only be called after onCreateView
 * has assigned the binding.
 */
package app.history2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.databinding.ImageListBinding;
import app.history.PreviewAdapter;
import app.state.AppState;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ImageListFragment extends Fragment {

    /**
     * Assigned in onCreateView and read through getBinding, which throws while it is still null.
     */
    public ImageListBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(2131558484, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362126);
        if (recyclerView == null) {
            // A layout without the list view fails here, with the resource name in the message,
            // instead of at a later null dereference.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131362126)));
        }
        this.binding = new ImageListBinding((ConstraintLayout) rootView, 20, recyclerView);
        ConstraintLayout root = (ConstraintLayout) getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ArrayList<String> selectedImages = AppState.imagePaths;
        // E.g. 3 paths give the two-column grid; 1 path, or an empty list, falls through to the
        // single-column list below.
        if (selectedImages.size() > 1) {
            Context context = requireContext();
            RecyclerView.Adapter imageAdapter = new PreviewAdapter(context, selectedImages, 0);
            RecyclerView recyclerView = (RecyclerView) getBinding().recyclerView;
            requireContext();
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            ((RecyclerView) getBinding().recyclerView).setAdapter(imageAdapter);
            // Copies the selection into a new list that is not used further.
            int size = selectedImages.size();
            ArrayList list = new ArrayList<>(size);
            for (String image : selectedImages) {
                list.add(image);
            }
            // Tells the list to rebind every row from the adapter.
            imageAdapter.notifyDataSetChanged();
            return;
        }
        Context context2 = requireContext();
        RecyclerView.Adapter imageAdapter2 = new PreviewAdapter(context2, selectedImages, 1);
        RecyclerView recyclerView2 = (RecyclerView) getBinding().recyclerView;
        requireContext();
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) getBinding().recyclerView).setAdapter(imageAdapter2);
        imageAdapter2.notifyDataSetChanged();
    }

    public final ImageListBinding getBinding() {
        ImageListBinding imageListBinding = this.binding;
        if (imageListBinding != null) {
            return imageListBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
