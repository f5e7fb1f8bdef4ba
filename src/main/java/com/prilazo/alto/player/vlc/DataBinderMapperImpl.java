/*
 * Turns a layout id and its inflated root view into that layout's binding. LAYOUTS names every
 * layout this module knows. getDataBinder checks the root's tag against that name before it builds
 * the binding. It returns null for layouts it does not know, so a merged mapper can move on to its
 * other mappers. collectDependencies lists the further mappers consulted alongside this one.
 */
package com.prilazo.alto.player.vlc;

import android.util.SparseArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.prilazo.alto.player.vlc.databinding.ActivityMainBinding;
import com.prilazo.alto.player.vlc.databinding.DialogErrorBindingImpl;
import com.prilazo.alto.player.vlc.databinding.FragmentPlayerBindingImpl;
import com.prilazo.alto.player.vlc.lib.ui.VLCLayout;
import com.prilazo.alto.player.vlc.ui.view.web.WebControlsView;

import java.util.ArrayList;
import java.util.List;

import databinding.ConstraintTextBindingImpl;
import databinding.ImageVisibilityBinding;
import databinding.ImageVisibilityBindingImpl;
import databinding.TextLayoutBinding;
import databinding.TextLayoutBindingImpl;
import databinding.VlcPlayerBindingImpl;
import databinding.WebViewBinding;

/** The vlc module's mapper (data binding's generated code): its layouts and their bindings. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout id to the name its root tag must carry; only ids listed here get a binding
     * from this mapper.
     */
    private static final SparseArray<String> LAYOUTS = new SparseArray<>();

    static {
        LAYOUTS.put(R.layout.activity_main, "activity_main");
        LAYOUTS.put(R.layout.dialog_error, "dialog_error");
        LAYOUTS.put(R.layout.fragment_player, "fragment_player");
        LAYOUTS.put(R.layout.layout_player_error, "layout_player_error");
        LAYOUTS.put(R.layout.layout_progress, "layout_progress");
        LAYOUTS.put(R.layout.view_web_controls, "view_web_controls");
        LAYOUTS.put(R.layout.vlc_player, "vlc_player");
        LAYOUTS.put(R.layout.vlc_splash, "vlc_splash");
    }

    /**
     * Mappers of the modules this one depends on, consulted with it so that their layouts resolve
     * too.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.jalvivio.presentation.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        // An unknown layout id gives null, not an error.
        String name = LAYOUTS.get(layoutId);
        if (name == null) {
            return null;
        }
        // The root's tag records which layout it was inflated from. For example, the vlc_player
        // root must carry "layout/vlc_player_0".
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // A root inflated from a different layout is refused here, so no binding casts views of
        // the wrong layout.
        if (!tag.equals("layout/" + name + "_0")) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        // Filled by mapBindings: each found view sits at the index the casts below expect, and the
        // count passed is the array size.
        Object[] views;
        switch (layoutId) {
            // These bindings take only the root and need no invalidated call here, because
            // ActivityMainBinding and DialogErrorBindingImpl invalidate themselves in their
            // constructors.
            case R.layout.activity_main:
                return new ActivityMainBinding(null, view);
            case R.layout.dialog_error:
                return new DialogErrorBindingImpl(null, view);
            case R.layout.fragment_player:
                return new FragmentPlayerBindingImpl(null, view);
            case R.layout.layout_player_error:
                // Three slots: the root layout at 0 and the two text views at 1 and 2.
                views = ViewDataBinding.mapBindings(null, view, 3, null, TextLayoutBindingImpl.VIEWS_WITH_IDS);
                return invalidated(new TextLayoutBindingImpl(view, (MaterialTextView) views[1],
                        (ConstraintLayout) views[0], (MaterialTextView) views[2]));
            case R.layout.layout_progress:
                views = ViewDataBinding.mapBindings(null, view, 2, null, ImageVisibilityBindingImpl.VIEWS_WITH_IDS);
                return invalidated(new ImageVisibilityBindingImpl(view, (ImageView) views[1], (ConstraintLayout) views[0]));
            case R.layout.view_web_controls:
                // The root itself is the WebView, so no view lookup is needed.
                return invalidated(new WebViewBinding(view, (WebView) view));
            case R.layout.vlc_player:
                // Six slots. INCLUDES makes the two included layouts arrive as their own bindings
                // at 2 and 3 instead of as plain views.
                views = ViewDataBinding.mapBindings(null, view, 6, VlcPlayerBindingImpl.INCLUDES, VlcPlayerBindingImpl.VIEWS_WITH_IDS);
                return invalidated(new VlcPlayerBindingImpl(view, (FrameLayout) views[0], (RelativeLayout) views[1],
                        (WebControlsView) views[5], (TextLayoutBinding) views[2], (ImageVisibilityBinding) views[3],
                        (VLCLayout) views[4]));
            case R.layout.vlc_splash:
                views = ViewDataBinding.mapBindings(null, view, 3, null, ConstraintTextBindingImpl.VIEWS_WITH_IDS);
                return invalidated(new ConstraintTextBindingImpl(view, (ConstraintLayout) views[1],
                        (MaterialTextView) views[2]));
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // none of the module's layouts has a merge root
        return null;
    }

    /** The first binding pass of a root-package binding, which its constructor does not ask for. */
    private static ViewDataBinding invalidated(ViewDataBinding binding) {
        binding.invalidateAll();
        return binding;
    }
}
