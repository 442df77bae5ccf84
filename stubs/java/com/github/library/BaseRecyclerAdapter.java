// Stand-in for com.github.library.BaseRecyclerAdapter (RecyclerView adapter library, not available
// here). Rows are inflated from the layout given to the constructor and filled by convert(). Below
// the rows sits at most one footer, a TextView built in code: "加载中..." while load-more is on
// (from setting the load-more listener, and again after notifyDataChangeAfterLoadMore(true) or
// setData; binding it asks the listener for the next page, once until the next
// notifyDataChangeAfterLoadMore), or "没有更多了" after addNoMoreView(). An empty view set with
// setEmptyView is shown alone while the data is empty.
// The item-click listener may be set before or after the rows exist; a row's own click listener set
// in convert() replaces it. All other state is private so that the app's anonymous subclasses keep
// seeing their outer names.
package com.github.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.library.listener.OnRecyclerItemClickListener;
import com.github.library.listener.RequestLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_EMPTY = 2;

    private final Context mContext;
    private final int mLayoutResId;
    private List<T> mData;
    private OnRecyclerItemClickListener mItemClickListener;
    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnabled;
    private boolean mLoading;
    private boolean mNoMore;
    private View mEmptyView;

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutResId) {
        mContext = context;
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoading = false;
        if (mLoadMoreListener != null) {
            mLoadMoreEnabled = true;
            mNoMore = false;
        }
        notifyDataSetChanged();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mLoadMoreEnabled = true;
    }

    public void notifyDataChangeAfterLoadMore(boolean hasMore) {
        mLoading = false;
        mLoadMoreEnabled = hasMore;
        if (hasMore) {
            mNoMore = false;
        }
        notifyDataSetChanged();
    }

    public void notifyDataChangeAfterLoadMore(List<T> more, boolean hasMore) {
        if (more != null) {
            mData.addAll(more);
        }
        notifyDataChangeAfterLoadMore(hasMore);
    }

    public void addNoMoreView() {
        mLoading = false;
        mLoadMoreEnabled = false;
        mNoMore = true;
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    private boolean showEmpty() {
        return mData.isEmpty() && mEmptyView != null;
    }

    private boolean showFooter() {
        return mNoMore || (mLoadMoreEnabled && mLoadMoreListener != null);
    }

    @Override
    public int getItemCount() {
        if (showEmpty()) {
            return 1;
        }
        return mData.size() + (showFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showEmpty()) {
            return TYPE_EMPTY;
        }
        return position < mData.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            if (mEmptyView.getParent() != null) {
                ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
            }
            mEmptyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new BaseViewHolder(mEmptyView);
        }
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(mContext);
            footer.setGravity(Gravity.CENTER);
            int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            footer.setPadding(padding, padding, padding, padding);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(footer);
        }
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        final BaseViewHolder holder = new BaseViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_ITEM) {
            convert((BaseViewHolder) holder, mData.get(position));
        } else if (viewType == TYPE_FOOTER) {
            TextView footer = (TextView) holder.itemView;
            if (mNoMore) {
                footer.setText("没有更多了");
            } else {
                footer.setText("加载中...");
                if (!mLoading) {
                    mLoading = true;
                    mLoadMoreListener.onLoadMoreRequested();
                }
            }
        }
    }
}
