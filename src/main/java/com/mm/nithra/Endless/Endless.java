package com.mm.nithra.Endless;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Endless scrolling for a RecyclerView: it wraps the list's adapter with a loading footer and,
 * when the last row comes into view, asks the listener for the next page (the first time page 2,
 * as page 1 is loaded by the screen). No further page is asked for until loadMoreComplete(), or
 * until the screen reloads page 1: a change of the list that loadMoreComplete() does not follow at
 * once. Paging then starts again from page 2. A load-more that brought no rows (the end of the
 * list, or a failed request) is asked for again, the same page, only when the user scrolls on.
 */
public class Endless {

    public interface LoadMoreListener {
        void onLoadMore(int page);
    }

    private final RecyclerView recyclerView;
    private final View loadingView;
    private LoadMoreListener loadMoreListener;
    private FooterAdapter footerAdapter;
    private boolean loading;
    private boolean stalled;
    private int rowsAsked;
    private int page = 1;

    private Endless(RecyclerView recyclerView, View loadingView) {
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
    }

    public static Endless applyTo(RecyclerView recyclerView, View loadingView) {
        final Endless endless = new Endless(recyclerView, loadingView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                endless.checkEnd(dy);
            }
        });
        return endless;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (adapter == null) return;
        footerAdapter = new FooterAdapter(adapter);
        recyclerView.setAdapter(footerAdapter);
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void loadMoreComplete() {
        loading = false;
        stalled = footerAdapter != null && footerAdapter.inner.getItemCount() == rowsAsked;
        if (!stalled) page++;
        if (footerAdapter != null) footerAdapter.notifyDataSetChanged();
    }

    private void reloadUnlessCompleted() {
        // page moves on only in loadMoreComplete()
        final int before = page;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (page != before) return;
                loading = false;
                stalled = false;
                page = 1;
                footerAdapter.notifyDataSetChanged();
            }
        });
    }

    private void checkEnd(int dy) {
        if (loading || (stalled && dy <= 0) || loadMoreListener == null || footerAdapter == null) return;
        int rows = footerAdapter.inner.getItemCount();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (rows == 0 || !(layoutManager instanceof LinearLayoutManager)) return;
        if (((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() < rows - 1) return;
        loading = true;
        rowsAsked = rows;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                footerAdapter.notifyDataSetChanged();
                loadMoreListener.onLoadMore(page + 1);
            }
        });
    }

    private class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int FOOTER = Integer.MIN_VALUE;
        final RecyclerView.Adapter inner;

        FooterAdapter(RecyclerView.Adapter inner) {
            this.inner = inner;
            // the screens notify only their own adapter
            inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                    reloadUnlessCompleted();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + (loading ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return position == inner.getItemCount() ? FOOTER : inner.getItemViewType(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == FOOTER) {
                if (loadingView.getParent() != null) ((ViewGroup) loadingView.getParent()).removeView(loadingView);
                return new RecyclerView.ViewHolder(loadingView) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position < inner.getItemCount()) inner.onBindViewHolder(holder, position);
        }
    }
}
