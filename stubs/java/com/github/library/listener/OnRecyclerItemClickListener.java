// Stand-in for com.github.library.listener.OnRecyclerItemClickListener (RecyclerView adapter
// library, not available here): a tap on a row, with the row's position in the adapter's data.
package com.github.library.listener;

import android.view.View;

public interface OnRecyclerItemClickListener {
    void onItemClick(View view, int position);
}
