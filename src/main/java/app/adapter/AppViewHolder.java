/*
 * Extends the BaseRecyclerViewAdapterHelper view holder with chainable setters keyed by view id.
 * Each setter returns the holder, so several calls can be strung together in one bind. Every
 * setter reaches its target through findView, which stores each id's view in the views map, so
 * later binds of a recycled row skip findViewById.
 */
package app.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import app.view.ImageLoader;

public class AppViewHolder extends BaseViewHolder {
    /**
     * Filled lazily by findView, one entry per requested id.
     */
    public SparseArray<View> views = new SparseArray<>();

    public AppViewHolder(View view) {
        super(view);
    }

    /**
     * The target view is taken from the cache and passed to ImageLoader.create, which is given the
     * URL to load.
     */
    public AppViewHolder setImageUrl(int id,String url){
        ImageLoader.create(findView(id)).loadUrl(url);
        return this;
    }
    public AppViewHolder setImageResource(int id,int resId){
        ImageLoader.create(findView(id)).loadResource(resId);
        return this;
    }

    /**
     * The id must name a TextView or a subclass of it, because findView's result is cast to
     * TextView and a different view type throws ClassCastException.
     */
    public AppViewHolder setEnabled2(int id,boolean enable){
        ((TextView) findView(id)).setEnabled(enable);
        return this;
    }
    public AppViewHolder setSelected2(int id,boolean enable){
        findView(id).setSelected(enable);
        return this;
    }
    public AppViewHolder setVisibility2(int id,int visibility){
        findView(id).setVisibility(visibility);
        return this;
    }
    public AppViewHolder setTextRes(int id,int resId){
        ((TextView) findView(id)).setText(resId);
        return this;
    }
    public AppViewHolder setText2(int id,CharSequence text){
        ((TextView) findView(id)).setText(text);
        return this;
    }
    public AppViewHolder setOnClickListener2(int id,View.OnClickListener listener){
        findView(id).setOnClickListener(listener);
        return this;
    }

    /**
     * @param viewId resurce'id
     * @param <V>    Class extends View
     * @return view/buttonView
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int viewId) {
        // Because the cast at the return is unchecked, a wrong V makes the caller's assignment
        // fail, not this method.
        View view = views.get(viewId);
        // Only a cache miss searches itemView. The result is stored even when it is null, and a
        // null entry is searched again on the next call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }
}
