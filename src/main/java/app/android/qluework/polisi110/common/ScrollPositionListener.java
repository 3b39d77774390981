package app.android.qluework.polisi110.common;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells its callback when the list reaches its top, its middle or its bottom, as seen on screen
 * (a reversed layout shows its last item at the top). Each callback fires once per arrival; the
 * list is taken to start at the given edge.
 */
public class ScrollPositionListener extends RecyclerView.OnScrollListener {

  public enum Edge {
    ONTOP, ONMIDDLE, ONBOTTOM
  }

  public interface ScrollCallback {
    void onTop();

    void onMiddle();

    void onBottom();
  }

  private final LinearLayoutManager layoutManager;
  private final ScrollCallback callback;
  private Edge edge;

  public ScrollPositionListener(LinearLayoutManager layoutManager, Edge edge, ScrollCallback callback) {
    this.layoutManager = layoutManager;
    this.edge = edge;
    this.callback = callback;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    int first = layoutManager.findFirstCompletelyVisibleItemPosition();
    int last = layoutManager.findLastCompletelyVisibleItemPosition();
    int end = layoutManager.getItemCount() - 1;
    boolean reversed = layoutManager.getReverseLayout();
    Edge current;
    if (reversed ? last == end : first == 0) {
      current = Edge.ONTOP;
    } else if (reversed ? first == 0 : last == end) {
      current = Edge.ONBOTTOM;
    } else {
      current = Edge.ONMIDDLE;
    }
    if (current == edge) {
      return;
    }
    edge = current;
    if (current == Edge.ONTOP) {
      callback.onTop();
    } else if (current == Edge.ONMIDDLE) {
      callback.onMiddle();
    } else {
      callback.onBottom();
    }
  }
}
