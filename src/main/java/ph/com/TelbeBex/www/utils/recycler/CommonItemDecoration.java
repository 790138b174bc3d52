/*
 * Spaces RecyclerView items by a fixed gap and optionally paints a drawable into those gaps, for
 * linear, grid and staggered layouts. getItemOffsets and onDraw both first call initSpanCount,
 * which reads the span count once and has calcDecoration precompute per-column offset tables,
 * cached in maps by column count. getItemOffsets splits the cross-axis gaps using those tables and
 * sets scroll-axis gaps from the first-row and edge flags. drawVertical and drawHorizontal paint
 * the divider in strips around each child. Items before positionOffset are skipped, or with
 * onlyTop only items up to it are decorated.
 */
package ph.com.TelbeBex.www.utils.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.HashMap;
import java.util.Map;

public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Kept by reference, so Builder setters called after build(), and setPositionOffset here,
     * change this decoration at the next layout or draw.
     */
    private final Builder builder;

    /**
     * True only for a GridLayoutManager; gates the span-size handling in getItemOffsets, while
     * staggered grids use plain columns.
     */
    private boolean isGridLm;
    /**
     * Offset tables keyed by column count: first holds each column's left (or top) offset, second
     * its right (or bottom). Short grid rows add extra keys.
     */
    private final Map<Integer, Pair<int[], int[]>> maps = new HashMap<>();

    /**
     * Starts at -1; any value of 0 or less makes initSpanCount read the layout manager again.
     */
    private int spanCount = -1;

    private CommonItemDecoration(Builder builder) {
        this.builder = builder;
    }

    public void setPositionOffset(int positionOffset) {
        builder.positionOffset = positionOffset;
    }

    private void initSpanCount(RecyclerView parent) {
        // The value read is positive, so in practice this runs once; a later span change in the
        // layout manager goes unseen unless reCalc is called.
        if (spanCount <= 0) {
            // Any other layout manager, such as a LinearLayoutManager or none, counts as a single
            // column.
            spanCount = 1;
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                isGridLm = true;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            }
            calcDecoration(spanCount);
        }
    }


    //计算每个item分配的宽度
    private void calcDecoration(int spanCount) {
        // avg is the cross-axis space each item gives up, so all columns stay the same width. With
        // decoration 10 and 3 columns, including edges gives avg = 10 + round(3.33) = 13;
        // otherwise avg = round(6.67) = 7.
        int avg;
        if (builder.includeLR) {
            //左右都留白
            avg = builder.decoration + Math.round(builder.decoration * 1.0f / spanCount);
        } else {
            //只有内部的留白位,两端无留白位
            avg = Math.round(builder.decoration * (spanCount - 1) * 1.0f / spanCount);
        }

        //取模时,不能为0
        spanCount = spanCount <= 0 ? 1 : spanCount;

        int[] left = new int[spanCount];
        int[] right = new int[spanCount];
        for (int i = 0; i < spanCount; i++) {
            if (i == 0) {
                //如果是第一个,就直接拿原始的
                if (builder.includeLR) {
                    //包含两端,就拿原始的
                    left[i] = builder.decoration;
                } else {
                    left[i] = 0;
                }
            } else {
                // Each column's left offset completes the gap with its neighbour's right offset,
                // so right[i-1] + left[i] = decoration for every inner gap.
                left[i] = builder.decoration - (avg - left[i - 1]);
            }
            // Trace with decoration 10 and 3 columns. Without edges: left {0, 3, 6}, right {7, 4,
            // 1}. With edges: left {10, 7, 4}, right {3, 6, 9}.
            right[i] = (avg - left[i]);
        }

        // Replaces any earlier table for the same column count.
        maps.put(spanCount, new Pair<>(left, right));
    }

    /**
     * Sets the column count directly and rebuilds its table without asking the layout manager.
     * Call it after a span change, because initSpanCount keeps the first value.
     */
    public void reCalc(int spanCount) {
        this.spanCount = spanCount;
        calcDecoration(spanCount);
    }


    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        //绘制时候调用的
        initSpanCount(parent);
        // initSpanCount runs first so the tables exist. Without a divider, the offsets from
        // getItemOffsets still apply, but nothing is painted.
        if (parent.getLayoutManager() == null || builder.mDivider == null) {
            return;
        }


        drawVertical(c, parent);
        drawHorizontal(c, parent);
    }

    /**
     * Paints vertical strips of width decoration beside each child, spanning the child's height
     * plus its vertical margins.
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        int left, top, right, bottom;
        c.save();
        int childCount = parent.getChildCount();
        //左右绘制
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int index = parent.getChildAdapterPosition(child);
            // With onlyTop, positions stay unshifted and the loop stops at the first child past
            // positionOffset, so any children after it in layout order are skipped. Otherwise
            // positions are shifted so positionOffset becomes index 0 and earlier items are
            // skipped.
            if (builder.onlyTop) {
                if (index > builder.positionOffset) {
                    break;
                }
            } else {
                index -= builder.positionOffset;
                if (index < 0) {
                    continue;
                }
            }

            if (index < 0) {
                //有的数据还没加载出来
                continue;
            }
            //第几列
            int column = index % spanCount;


            //top和bottom 还是需要根据是不是最后一行来判断的
            top = child.getTop() - params.topMargin;
            bottom = child.getBottom() + params.bottomMargin;

            boolean leftAction = false;
            boolean rightAction = false;
            // Vertical lists: with includeLR, the first column also gets a left strip and every
            // column a right strip; without it, only columns before the last get one.
            if (builder.isVertical) {
                if (builder.includeLR) {
                    if (column == 0) {
                        leftAction = true;
                    }
                    rightAction = true;

                } else {
                    if (column < spanCount - 1) {
                        rightAction = true;
                    }
                }
            } else {
                if (builder.includeLR) {
                    // In a horizontal grid, the first spanCount indices form the first scroll
                    // column, which gets the leading strip.
                    if (index < spanCount) {
                        leftAction = true;
                    }
                    rightAction = true;
                } else {
                    int itemCount = parent.getLayoutManager().getItemCount();
                    // Example: with 10 items and 3 spans the bound is 10 - 1 = 9, so only index 9
                    // counts as last. With 9 items the bound is 9 and no index reaches it.
                    // itemCount is not shifted by positionOffset.
                    boolean bottomEdge = index >= itemCount - itemCount % spanCount; //是最后一行
                    if (!bottomEdge) {
                        rightAction = true;
                    }
                }
            }

            if (leftAction) {
                // The left strip sits just outside the child's left margin.
                left = child.getLeft() - params.leftMargin - builder.decoration;
                right = left + builder.decoration;
                builder.mDivider.setBounds(left, top, right, bottom);
                builder.mDivider.draw(c);
            }

            if (rightAction) {
                left = child.getRight() + params.rightMargin;
                right = left + builder.decoration;
                builder.mDivider.setBounds(left, top, right, bottom);
                builder.mDivider.draw(c);
            }
        }
        c.restore();
    }

    /**
     * Paints horizontal strips above and below children. Each strip is widened into the side gaps,
     * using the same left/right choices as drawVertical, so the corners where strips cross are
     * filled.
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int left, top, right, bottom;
        c.save();
        int childCount = parent.getChildCount();
        //上下绘制
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int index = parent.getChildAdapterPosition(child);

            if (builder.onlyTop) {
                if (index > builder.positionOffset) {
                    break;
                }
            } else {
                index -= builder.positionOffset;
                if (index < 0) {
                    continue;
                }
            }

            if (index < 0) {
                //有的数据还没加载出来
                continue;
            }
            //第几列
            int column = index % spanCount;


            left = child.getLeft() - params.leftMargin;
            right = child.getRight() + params.rightMargin;

            if (builder.includeLR) {
                //左右都留空隙  只有第一个才需要给左边留一个空隙  后面都从右边的开始
                right = right + builder.decoration;
                if (builder.isVertical) {
                    if (column == 0) {
                        left = left - builder.decoration;
                    }
                } else {
                    if (index < spanCount) {
                        left = left - builder.decoration;
                    }
                }
            } else {
                //只有内部有空隙  只判断中间的
                if (builder.isVertical) {
                    if (column < spanCount - 1) {
                        right = right + builder.decoration;
                    }
                } else {
                    int itemCount = parent.getLayoutManager().getItemCount();
                    boolean bottomEdge = index >= itemCount - itemCount % spanCount; //是最后一行
                    if (!bottomEdge) {
                        right = right + builder.decoration;
                    }
                }
            }


            boolean topAction = false;
            boolean bottomAction = false;
            // Vertical lists: with includeTB, the first row also gets a top strip and every row a
            // bottom strip; without it, every row but the first gets a top strip. Horizontal lists
            // apply the same rule to the row inside each scroll column, column 0 being the top
            // row.
            if (builder.isVertical) {
                if (builder.includeTB) {
                    if (index < spanCount) {
                        topAction = true;
                    }
                    bottomAction = true;
                } else {
                    if (index >= spanCount) {
                        topAction = true;
                    }
                }
            } else {
                if (builder.includeTB) {
                    if (column == 0) {
                        topAction = true;
                    }
                    bottomAction = true;
                } else {
                    if (column > 0) {
                        topAction = true;
                    }
                }
            }

            if (topAction) {
                top = child.getTop() - params.topMargin - builder.decoration;
                bottom = top + builder.decoration;

                builder.mDivider.setBounds(left, top, right, bottom);
                builder.mDivider.draw(c);
            }


            if (bottomAction) {
                top = child.getBottom() + params.bottomMargin;
                bottom = top + builder.decoration;

                builder.mDivider.setBounds(left, top, right, bottom);
                builder.mDivider.draw(c);
            }
        }
        c.restore();
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        //绘制前会调用

        initSpanCount(parent);
        // A view without an adapter position yields -1, which the checks below turn into an early
        // return with no offsets set, given a non-negative positionOffset.
        int index = parent.getChildAdapterPosition(view);

        boolean isHead;
        int column;
        if (builder.onlyTop) {
            // In onlyTop mode only positions 0 through positionOffset get offsets, and columns
            // count from position 0.
            isHead = index < spanCount;
            if (index < 0 || index > builder.positionOffset) {
                return;
            }
            column = index % spanCount;
        } else {
            isHead = index - builder.positionOffset < spanCount;
            if (index - builder.positionOffset < 0) {
                return;
            }
            column = (index - builder.positionOffset) % spanCount;
        }

        Pair<int[], int[]> pair = maps.get(spanCount);

        // With a GridLayoutManager and gridSpanSize, the column comes from the SpanSizeLookup, and
        // a row holding fewer items than spanCount is spaced as if it had only that many columns.
        if (isGridLm && builder.gridSpanSize) {
            //获取这一行是不是有多个?
            GridLayoutManager lm = (GridLayoutManager) parent.getLayoutManager();
            if (lm == null) {
                return;
            }
            GridLayoutManager.SpanSizeLookup SpanSizeLookup = lm.getSpanSizeLookup();
            column = SpanSizeLookup.getSpanIndex(index, spanCount);
            int spanIndex = column;


            int pre = index;
            int groupIndex = 1;
            if (spanIndex > 0) {

                // Walks back to the row's first item, the one at span index 0. groupIndex counts
                // the items from there up to this one, and pre ends at that first position.
                while (spanIndex > 0) {
                    pre -= 1;
                    spanIndex = SpanSizeLookup.getSpanIndex(pre, spanCount);
                    groupIndex++;
                }
            }

            // isHead now means this row starts at the first decorated position.
            if (builder.onlyTop) {
                isHead = pre == 0;
            } else {
                isHead = pre == builder.positionOffset;
            }


            int groupSize = groupIndex;
            //是否 一行只有一个 (以最后一个为标准)
            int size = SpanSizeLookup.getSpanSize(index) + column;
            if (size < spanCount) {
                int nextSpanSize = SpanSizeLookup.getSpanSize(index);
                spanIndex = column;
                while (size < spanCount) {
                    index = index + 1;
                    if (index >= lm.getItemCount()) {
                        break;
                    }
                    spanIndex = SpanSizeLookup.getSpanIndex(index, spanCount);
                    nextSpanSize = SpanSizeLookup.getSpanSize(index);
                    size = spanIndex + nextSpanSize;
                    groupSize++;
                }
                // If the list ended first, each unfilled span counts as one more item. Example: 4
                // spans, and the list ends with items of sizes 2 and 1. groupSize reaches 2 with
                // spanIndex 2 and nextSpanSize 1, so 4 - 2 - 1 = 1 is added, for 3.
                if (size < spanCount) {
                    groupSize += (spanCount - spanIndex - nextSpanSize);
                }

            }

            // Rows that fill every span keep the spanCount table; shorter rows get a table for
            // groupSize, built here.
            if (groupSize < spanCount) {
                calcDecoration(groupSize);
                pair = maps.get(groupSize);
            }

        }

        if (pair == null) {
            return;
        }
        //设置前后的距离
        setRectLR(pair.first, pair.second, outRect, column);

        // Scroll-axis gaps. Vertical lists follow includeTB: the first row gets a top gap and
        // every row a bottom gap, or, without it, every row but the first gets a top gap.
        // Horizontal lists follow the same pattern on left/right using includeLR.
        if (builder.isVertical) {
            //第一行的顶部留白
            if (builder.includeTB) {
                if (isHead) {
                    outRect.top = builder.decoration;
                }
                outRect.bottom = builder.decoration;
            } else {
                if (!isHead) {
                    outRect.top = builder.decoration;
                }
            }
        } else {
            if (builder.includeLR) {
                if (isHead) {
                    outRect.left = builder.decoration;
                }
                outRect.right = builder.decoration;
            } else {
                if (!isHead) {
                    outRect.left = builder.decoration;
                }
            }
        }
    }

    /**
     * Applies the table entry for column on the cross axis: left/right for vertical lists,
     * top/bottom for horizontal ones, where the left array supplies top.
     */
    private void setRectLR(int[] left, int[] right, Rect outRect, int column) {
        if (builder.isVertical) {
            outRect.left = left[column];
            outRect.right = right[column];
        } else {
            outRect.top = left[column];
            outRect.bottom = right[column];
        }
    }


    /**
     * Values are read live through the reference the decoration keeps; decoration is in pixels,
     * since it goes straight into Rect offsets and Drawable bounds.
     */
    public static class Builder {
        private int decoration;
        private boolean includeTB = false;
        private boolean includeLR = false;
        private Drawable mDivider;
        private boolean isVertical = true;
        /**
         * When true, only positions up to positionOffset are decorated, instead of those from it
         * onward.
         */
        private boolean onlyTop = false;
        private boolean gridSpanSize = false;
        private int positionOffset;

        public Builder setDecoration(int decoration) {
            this.decoration = decoration;
            return this;
        }

        public Builder setIncludeTB(boolean includeTB) {
            this.includeTB = includeTB;
            return this;
        }

        public Builder setIncludeLR(boolean includeLR) {
            this.includeLR = includeLR;
            return this;
        }

        public Builder setPositionOffset(int positionOffset) {
            this.positionOffset = positionOffset;
            return this;
        }

        public Builder setVertical(boolean vertical) {
            isVertical = vertical;
            return this;
        }


        public Builder setDivider(Drawable mDivider) {
            this.mDivider = mDivider;
            return this;
        }

        public Builder onlyTop(boolean onlyTop) {
            this.onlyTop = onlyTop;
            return this;
        }


        /**
         * Enables span-size-aware spacing; it only takes effect with a GridLayoutManager.
         */
        public Builder gridSpanSize() {
            this.gridSpanSize = true;
            return this;
        }

        public CommonItemDecoration build() {
            return new CommonItemDecoration(this);
        }
    }
}
