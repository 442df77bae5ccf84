// Stand-in for com.github.library.listener.RequestLoadMoreListener (RecyclerView adapter library,
// not available here): called when the load-more footer comes into view.
package com.github.library.listener;

public interface RequestLoadMoreListener {
    void onLoadMoreRequested();
}
