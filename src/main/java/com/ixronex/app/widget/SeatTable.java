package com.ixronex.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Cinema seat map: the screen name on top, the row labels on the left and a grid of seats scaled
 * to fit the view. A tap on an available seat chooses it (up to setMaxSelected seats) or gives it
 * back, and the SeatChecker hears checked/unCheck.
 * <p>
 * Rows and columns are 0-based. The SeatChecker answers for each cell:
 * <ul>
 * <li>status: -1 no seat, 0 available, anything else sold;</li>
 * <li>flag: 0 an ordinary seat, anything else a love seat;</li>
 * <li>getSeatFlagAll: {status, flag, price area index (1-based) or -1}.</li>
 * </ul>
 * Sold and chosen seats are drawn with the first bitmap of the lists given to setData, when there
 * is one; an available seat of price area N with the mipmap "seat_grayN", when it exists.
 */
public class SeatTable extends View {

    public static final int STATUS_NONE = -1;
    public static final int STATUS_AVAILABLE = 0;

    private int row;
    private int column;
    private HashMap<Integer, String> lineNumbers = new HashMap<>();
    private List<Bitmap> soldBitmaps = new ArrayList<>();
    private List<Bitmap> selectedBitmaps = new ArrayList<>();
    private SeatChecker seatChecker;
    private String screenName = "";
    private int maxSelected = Integer.MAX_VALUE;
    private int seatTypeCount;
    private boolean overviewPaintTag;
    /** Chosen seats, as row * column + col. */
    private List<Integer> selects = new ArrayList<>();

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private float seatSize;
    private float left;
    private float top;

    public SeatTable(Context context) {
        this(context, null);
    }

    public SeatTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSeatChecker(SeatChecker seatChecker) {
        this.seatChecker = seatChecker;
        invalidate();
    }

    /**
     * Sets the grid size, the row labels by 0-based row and the seat bitmaps; the choice is
     * cleared.
     */
    public void setData(int row, int column, HashMap<Integer, String> lineNumbers, List<Bitmap> soldBitmaps, List<Bitmap> selectedBitmaps) {
        this.row = row;
        this.column = column;
        this.lineNumbers = lineNumbers;
        this.soldBitmaps = soldBitmaps;
        this.selectedBitmaps = selectedBitmaps;
        selects.clear();
        invalidate();
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
        invalidate();
    }

    public void setMaxSelected(int maxSelected) {
        this.maxSelected = maxSelected;
    }

    /**
     * The number of price areas; with none, every available seat is drawn alike.
     */
    public void setSeatTypeCount(int seatTypeCount) {
        this.seatTypeCount = seatTypeCount;
        invalidate();
    }

    /**
     * Whether a thumbnail of the whole map may be drawn; this table always shows the whole map,
     * so it only redraws.
     */
    public void setOverviewPaintTag(boolean overviewPaintTag) {
        this.overviewPaintTag = overviewPaintTag;
        invalidate();
    }

    /**
     * Gives back the chosen seat at row, column; the SeatChecker hears unCheck.
     */
    public void remove(int row, int column) {
        if (selects.remove(Integer.valueOf(row * this.column + column))) {
            seatChecker.unCheck(row, column);
            invalidate();
        }
    }

    /**
     * Whether a chosen seat is a love seat.
     */
    public boolean isLoveseat() {
        for (int id : selects) {
            if (seatChecker.getSeatFlag(id / column, id % column) != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The rows holding a chosen seat, for the server's position check: each row as one character
     * per column, '-' no seat, '0' available, '1' sold, '2' chosen, and the rows joined with ','
     * from top to bottom. For example "00220,-1010".
     */
    public String getRowSeatsStatus() {
        StringBuilder builder = new StringBuilder();
        for (int r = 0; r < row; r++) {
            boolean chosenRow = false;
            StringBuilder rowBuilder = new StringBuilder();
            for (int c = 0; c < column; c++) {
                int status = seatChecker.getSeatStatus(r, c);
                if (selects.contains(r * column + c)) {
                    chosenRow = true;
                    rowBuilder.append('2');
                } else if (status == STATUS_NONE) {
                    rowBuilder.append('-');
                } else if (status == STATUS_AVAILABLE) {
                    rowBuilder.append('0');
                } else {
                    rowBuilder.append('1');
                }
            }
            if (chosenRow) {
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(rowBuilder);
            }
        }
        return builder.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float screenHeight = 30 * density;
        float labelWidth = 24 * density;

        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
        canvas.drawText(screenName == null ? "" : screenName, getWidth() / 2f, screenHeight / 2f + 6 * density, paint);

        if (row <= 0 || column <= 0 || seatChecker == null) {
            return;
        }
        layoutSeats();
        float gap = seatSize / 8;

        for (int r = 0; r < row; r++) {
            String label = lineNumbers.get(r);
            if (label != null) {
                paint.setColor(Color.GRAY);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(Math.min(seatSize * 0.6f, 12 * density));
                canvas.drawText(label, left - labelWidth / 2f, top + r * seatSize + seatSize * 0.7f, paint);
            }
            for (int c = 0; c < column; c++) {
                int[] flags = seatChecker.getSeatFlagAll(r, c);
                if (flags[0] == STATUS_NONE) {
                    continue;
                }
                rect.set(left + c * seatSize + gap, top + r * seatSize + gap, left + (c + 1) * seatSize - gap, top + (r + 1) * seatSize - gap);
                if (selects.contains(r * column + c)) {
                    drawSeat(canvas, selectedBitmaps, 0xFF2BB24C, Paint.Style.FILL);
                } else if (flags[0] != STATUS_AVAILABLE) {
                    drawSeat(canvas, soldBitmaps, 0xFFCCCCCC, Paint.Style.FILL);
                } else if (!drawAreaSeat(canvas, flags[2])) {
                    paint.setColor(flags[1] != 0 ? 0xFFFF6699 : Color.GRAY);
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawRoundRect(rect, gap, gap, paint);
                }
            }
        }
        paint.setStyle(Paint.Style.FILL);
    }

    /** The seat size and the grid's top left corner for the view's size. */
    private void layoutSeats() {
        float density = getResources().getDisplayMetrics().density;
        float screenHeight = 30 * density;
        float labelWidth = 24 * density;
        seatSize = Math.min((getWidth() - labelWidth * 2) / column, (getHeight() - screenHeight) / row);
        seatSize = Math.min(seatSize, 40 * density);
        left = (getWidth() - seatSize * column) / 2f;
        top = screenHeight;
    }

    private void drawSeat(Canvas canvas, List<Bitmap> bitmaps, int color, Paint.Style style) {
        if (bitmaps != null && bitmaps.size() > 0) {
            canvas.drawBitmap(bitmaps.get(0), null, rect, paint);
        } else {
            paint.setColor(color);
            paint.setStyle(style);
            canvas.drawRoundRect(rect, seatSize / 8, seatSize / 8, paint);
        }
    }

    private boolean drawAreaSeat(Canvas canvas, int area) {
        if (seatTypeCount <= 0 || area <= 0) {
            return false;
        }
        int resId = getResources().getIdentifier("seat_gray" + area, "mipmap", getContext().getPackageName());
        if (resId == 0) {
            return false;
        }
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        drawable.draw(canvas);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP || seatChecker == null || row <= 0 || column <= 0) {
            return super.onTouchEvent(event);
        }
        layoutSeats();
        int c = (int) ((event.getX() - left) / seatSize);
        int r = (int) ((event.getY() - top) / seatSize);
        if (event.getX() < left || event.getY() < top || r >= row || c >= column) {
            return true;
        }
        Integer id = r * column + c;
        if (selects.contains(id)) {
            selects.remove(id);
            seatChecker.unCheck(r, c);
        } else if (seatChecker.getSeatStatus(r, c) == STATUS_AVAILABLE && selects.size() < maxSelected) {
            selects.add(id);
            seatChecker.checked(r, c);
        }
        invalidate();
        return true;
    }

    public interface SeatChecker {

        int getSeatStatus(int row, int column);

        int getSeatFlag(int row, int column);

        int[] getSeatFlagAll(int row, int column);

        void checked(int row, int column);

        void unCheck(int row, int column);
    }
}
