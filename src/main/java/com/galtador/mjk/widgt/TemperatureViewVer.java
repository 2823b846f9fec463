/*
 * A vertical thermometer that the user sets by dragging a cursor image along a drawn scale. onDraw
 * derives everything from the view's height: labels from tempMax down to tempMin in steps of 10,
 * the cursor's top-margin range moveMin..moveMax, and pixels per degree in moveItem. It then
 * clamps mProgress, shows it in the text view and fills the bar up to it. Dragging converts the
 * cursor's margin back into a degree through GetTempByPosition and setProgress.
 * isOutSideSetProgress goes the other way, having the next draw place the cursor from the value.
 * The geometry fields are filled only by a draw, so drags rely on a prior onDraw.
 */
package com.galtador.mjk.widgt;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtador.mjk.R;

/**
 * 竖向温控
 */

public class TemperatureViewVer extends RelativeLayout {
    /**
     * Dragged image; its top margin in this RelativeLayout is the position that maps to a degree.
     */
    @BindView(R.id.iv_cursor)
    ImageView cursor;
    private String[] mNumber;
    private int lineColor;
    private int mValueColor;

    /**
     * Index 0 draws the tube layers, 1 the labels and ticks, 2 the filled bar and its marker.
     */
    private Paint[] mPaints;
    private RectF oval;
    /**
     * One fourteenth of the height; every y coordinate is a multiple of it, with the scale running
     * from mMin to 13 × mMin.
     */
    private float mMin;
    private float mWidth, mHeight;
    private int mBackgroundColor, mBackgroundColor1, mThermometerColor;
    private float mValueSize = 36f;
    /**
     * Current degree; onDraw clamps it into tempMin..tempMax and writes the clamped value back.
     */
    private float mProgress = 30f;
    private int mBgBdColor;
    private int mBgBdColor1;
    private Scroller mScroller;

    /**
     * Top-margin limits that put the cursor's centre on the top or bottom label; set in onDraw and
     * 0 until the first draw.
     */
    float moveMin;
    float moveMax;
    /**
     * Pixels of cursor travel per degree, also set in onDraw.
     */
    private float moveItem;

    /**
     * When set, this ScrollView is kept from intercepting the drag.
     */
    ScrollView conflictSV=null;
    private int tempMax=60;
    private int tempMin=30;
    //标记是外面的数据导致的mProgress的改变
    private boolean isSetting=false;
    /**
     * Makes onTouchWarn fire once; it is reset on each touch down.
     */
    private boolean isFirstWarning=false;

    public interface TouchFinishListener {
        //手指拿开后的操作
        void onFinish(int progress);

        //温度首次超过44时的提醒
        void onTouchWarn();

        /**
         * Receives false when a drag starts and true when it ends or is cancelled.
         */
        void isRefreshUI(boolean result);
    }

    private TouchFinishListener touchFinishListener;

    public void setTouchFinishListener(TouchFinishListener touchFinishListener) {
        this.touchFinishListener = touchFinishListener;
    }

    public void setConflictSV(ScrollView sv){
        this.conflictSV=sv;
    }
    public TemperatureViewVer(Context context) {
        this(context, null);
    }

    public TemperatureViewVer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemperatureViewVer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflate and bind first: init sets the touch listener on cursor, which is null until
        // bound.
        init(context);
        initView(context,attrs,defStyleAttr);
    }

    private void init(Context context){
        View view = View.inflate(context, R.layout.view_temp, this);
        ButterKnife.bind(view);
        cursor.setOnTouchListener(new CursorOnTouchListener());
    }
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TemperatureViewHor, defStyleAttr, 0);
        mBackgroundColor = ContextCompat.getColor(context, R.color.tempbg);
        mBgBdColor = ContextCompat.getColor(context, R.color.tempborder);
        mBackgroundColor1 = ContextCompat.getColor(context, R.color.tempbg1);
        mBgBdColor1 = ContextCompat.getColor(context, R.color.tempborder1);
        lineColor = ContextCompat.getColor(context, R.color.line_color);
        mThermometerColor = array.getColor(R.styleable.TemperatureViewHor_temp_bar_color, Color.RED);
        mValueColor = array.getColor(R.styleable.TemperatureViewHor_temp_value_color, Color.GRAY);
        // Falls back to 36 pixels when the attribute is absent.
        mValueSize = array.getDimension(R.styleable.TemperatureViewHor_temp_value_size, 36);
        array.recycle();
        mPaints = new Paint[3];
        for (int i = 0; i < mPaints.length; i++) {
            mPaints[i] = new Paint();
        }
        oval = new RectF();
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        mScroller = new Scroller(context, interpolator);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Geometry is recomputed on every draw, so a size change takes effect on the next frame.
        mWidth = getWidth();
        mHeight = getHeight();

        mMin = mHeight / 14;
        //底部半圆的范围
        oval.set(mWidth / 2 - mMin * 3 / 4, mMin * 8, mWidth / 2 + mMin * 3 / 4, mMin * 9.5f);

        //绘制温度计外壳
        mPaints[0].setColor(mBgBdColor);
        mPaints[0].setAntiAlias(true);
        mPaints[0].setStrokeCap(Paint.Cap.ROUND);
        mPaints[0].setStrokeWidth(mMin / 2f + 2);
        // The tube is four stacked round-capped lines: a wider border, then a fill, done twice,
        // with the inner pair slightly shorter.
        canvas.drawLine(mWidth / 2, mMin, mWidth / 2, mMin * 13, mPaints[0]);

        //绘制温度计
        mPaints[0].setColor(mBackgroundColor);
        mPaints[0].setAntiAlias(true);
        mPaints[0].setStrokeCap(Paint.Cap.ROUND);
        mPaints[0].setStrokeWidth(mMin / 2f);
        canvas.drawLine(mWidth / 2, mMin, mWidth / 2, mMin * 13, mPaints[0]);

        //绘制温度计内壳
        mPaints[0].setColor(mBgBdColor1);
        mPaints[0].setAntiAlias(true);
        mPaints[0].setStrokeCap(Paint.Cap.ROUND);
        mPaints[0].setStrokeWidth(mMin / 6f + 2);
        canvas.drawLine(mWidth / 2, mMin * 1.05f, mWidth / 2, mMin * 12.95f, mPaints[0]);

        //绘制温度计
        mPaints[0].setColor(mBackgroundColor1);
        mPaints[0].setAntiAlias(true);
        mPaints[0].setStrokeCap(Paint.Cap.ROUND);
        mPaints[0].setStrokeWidth(mMin / 6f);
        canvas.drawLine(mWidth / 2, mMin * 1.05f, mWidth / 2, mMin * 12.95f, mPaints[0]);
        //绘制刻度值、刻度
        mPaints[1].setColor(mValueColor);
        mPaints[1].setStrokeWidth(mMin / 20f);
        mPaints[1].setAntiAlias(true);
        mPaints[1].setTextSize(mValueSize);
        mPaints[1].setTextAlign(Paint.Align.CENTER);

        // With tempMin 30, tempMax 60 gives 3 intervals and tempMax 80 gives 5; the label array
        // has one more entry, top label first.
        int scaleCount = (tempMax-tempMin)/10;
        int tempI=tempMax;
        mNumber=new String[scaleCount+1];
        for (int index = 0; index < mNumber.length; index++) {
            mNumber[index]=tempI+"";
            tempI-=10;
        }
        int smallScaleCount=7;
        //间隔的y分布是等距的

        int d1 = 3;
        // Three intervals get 4 ticks each with a long tick every second one; otherwise there are
        // 7 ticks with a long one every third.
        if (scaleCount == 3) {
            smallScaleCount = 4;
            d1 = 2;
        }
        // Height 1400 gives mMin 100 and, with 3 intervals, a spacing of 400 and labels at 100,
        // 500, 900 and 1300.
        float mDistance = (mMin * 12) / scaleCount;

        Rect bounds = new Rect();
        // Measured on the last label and reused for every label's x offset and vertical centring.
        mPaints[1].getTextBounds(mNumber[mNumber.length-1], 0, mNumber[mNumber.length-1].length(), bounds);

        //绘制刻度值
        for (int i = 1; i <= mNumber.length; i++) {
            mPaints[1].setColor(mValueColor);
            canvas.drawText(mNumber[i - 1], mWidth / 2 - (mMin / 1.2f + bounds.width() / 3 * 2),
                    mMin * 1 + (i - 1) * mDistance + bounds.height() / 2, mPaints[1]);
            if (i == 1) {
                // Subtracting half the cursor height centres the cursor on the label; in the
                // example with a 40 px cursor, moveMin is 80 and moveMax is 1280.
                moveMin = mMin * 1 + (i - 1) * mDistance-cursor.getHeight()/2;
            }else{
                if (i==mNumber.length){
                    moveMax = mMin * 1 + (i - 1) * mDistance-cursor.getHeight()/2;
                }
            }

            //绘制刻度
            float distance1 = mDistance / mNumber.length;
            mPaints[1].setColor(lineColor);
            for (int i2 = 0; i2 < smallScaleCount; i2++) {
                if (i2 % d1 == 0) {
                    canvas.drawLine(mWidth / 2 - mMin / 4, mMin * 1 + (i - 1) * mDistance + i2 * distance1,
                            mWidth / 2 - mMin / 1.2f, mMin * 1 + (i - 1) * mDistance + i2 * distance1, mPaints[1]);
                } else {
                    canvas.drawLine(mWidth / 2 - mMin / 4, mMin * 1 + (i - 1) * mDistance + i2 * distance1,
                            mWidth / 2 - mMin / 1.9f, mMin * 1 + (i - 1) * mDistance + i2 * distance1, mPaints[1]);
                }
                //最后一个刻度值下方不再画刻度
                if (i == mNumber.length && i2 == 0) {
                    break;
                }
            }
        }
        // Example: (1280 − 80) / 30 = 40 px per degree.
        moveItem=(moveMax-moveMin)/(tempMax-tempMin);
        if (mProgress < 30) {
            Log.e("jiqowjeoiqweqwe", "mProgress" + mProgress);
        }
        if (mProgress > tempMax) {
            mProgress=tempMax;
        }else if (mProgress<tempMin) {
            mProgress=tempMin;
        }
        // Shows the truncated integer of the clamped value.
        tv_temprature.setText(((int)mProgress)+"℃");

        //绘制进度
        mPaints[2].setColor(mBackgroundColor1);
        mPaints[2].setAntiAlias(true);
        mPaints[2].setStrokeCap(Paint.Cap.ROUND);
        mPaints[2].setStrokeWidth(mMin / 6f);
        // Vertical gradient over y 0 to 11.9 × mMin; with tempMax 60 its stops fall at about 0.17
        // and 0.27 of that span, and CLAMP keeps the end colours beyond it.
        LinearGradient shader = new LinearGradient(0, 0, 0, mMin * 11.9f,
                new int[]{Color.rgb(139, 0, 0), Color.rgb(255, 0, 0), Color.rgb(127, 255,
                        0)}, new float[]{1 - 50f/tempMax, 1 - 44f/tempMax, 1f}, Shader.TileMode.CLAMP);
        mPaints[2].setShader(shader);
        // rate is 0 at tempMin and 1 at tempMax; 45 in 30..60 gives 0.5, so the bar runs from 7 ×
        // mMin down to 13 × mMin.
        float rate = (mProgress-tempMin) / (tempMax-tempMin);
        float progressDistance = (1 - rate) * mDistance;

        canvas.drawLine(mWidth / 2, mMin * 1 + (mNumber.length - 1) * progressDistance,
                mWidth / 2, mMin * 1 + (mNumber.length - 1) * mDistance,
                mPaints[2]);

        Shader shader1 = new LinearGradient(120, 0, 0, 0, Color.rgb
                (255, 92, 117), Color.rgb(255, 161, 89), Shader.TileMode.CLAMP);
        mPaints[2].setShader(shader1);
        mPaints[2].setStrokeWidth(mMin / 10f);
        // A short marker left of the tube at the bar's top, drawn with a horizontal gradient.
        canvas.drawLine(mWidth / 2 - mMin / 4, mMin * 1 + (mNumber.length - 1) * progressDistance,
                mWidth / 2 - mMin / 1.2f, mMin * 1 + (mNumber.length - 1) * progressDistance, mPaints[2]);

        // Only after an outside set does the draw move the cursor; during a drag the touch handler
        // owns its margin. This must follow the moveItem calculation above, e.g. 45 gives (60 −
        // 45) × 40 + 80 = 680.
        if (isSetting) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cursor.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, (int) ((tempMax-mProgress) * moveItem+moveMin), 0, 0);
            cursor.setLayoutParams(layoutParams);
        }



    }

    /**
     * 获取当前进度
     */
    public float getProgress() {
        return mProgress;
    }
    /**
     * Has the next draw reposition the cursor and skips the over-44 check; the flag stays set
     * until the next touch down.
     */
    public void isOutSideSetProgress(float temperature){
        isSetting=true;
        this.mProgress = temperature;
        invalidate();
    }
    /**
     * 设置当前进度
     */
    public void setProgress(float progress) {
        // The flag is reset only on touch down, so the animator in start can trigger this warning
        // as well.
        if (!isFirstWarning && touchFinishListener != null && progress > 44) {
            isFirstWarning = true;
            touchFinishListener.onTouchWarn();
        }
        this.mProgress = progress;
        invalidate();
    }
    /**
     * Raw screen y of the previous touch event, truncated to whole pixels.
     */
    float lastY;

    /**
     * Inverse of the placement in onDraw: with moveMin 80 and 40 px per degree, 680 gives 60 −
     * round(600 / 40) = 45. The input and the result are both clamped.
     */
    private int GetTempByPosition(int y){
        if (y<moveMin){
            y=(int)moveMin;
        }
        if(y>moveMax){
            y=(int)moveMax;
        }
        Log.e("wjqioejqwe",""+y);
        int tempResult=tempMax-Math.round((y-moveMin)/moveItem);
        if (tempResult<tempMin){
            tempResult=tempMin;
        }
        if (tempResult>tempMax){
            tempResult=tempMax;
        }
        return tempResult;
    }



    class CursorOnTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            // Every event except UP keeps the ScrollView from intercepting, so a vertical drag is
            // not taken over as a scroll.
            if (conflictSV!=null) {
                if (action == MotionEvent.ACTION_UP) {
                    conflictSV.requestDisallowInterceptTouchEvent(false);
                } else {
                    conflictSV.requestDisallowInterceptTouchEvent(true);
                }
            }
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastY = (int) motionEvent.getRawY();
                    // Stops onDraw from overriding the cursor margin while the finger moves.
                    isSetting=false;
                    isFirstWarning=false;
                    if (touchFinishListener != null) {
                        touchFinishListener.isRefreshUI(false);
                    }

                    break;
                case MotionEvent.ACTION_MOVE:
                    // Raw coordinates stay stable while the cursor moves under the finger, unlike
                    // view-local y.
                    float dy = (int) motionEvent.getRawY() - lastY;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cursor.getLayoutParams();
                    // New margin is the old one plus the finger's movement, clamped to the range
                    // from the last draw.
                    float marginTopF = layoutParams.topMargin + dy;
                    if (marginTopF < moveMin) {
                        marginTopF = moveMin;
                    } else if (marginTopF > moveMax) {
                        marginTopF = moveMax;
                    }
                    int marginTop = (int) marginTopF;
                    layoutParams.setMargins(layoutParams.leftMargin, marginTop, 0, 0);
                    cursor.setLayoutParams(layoutParams);
                    //由marginTop计算mProgress
                    setProgress(GetTempByPosition(marginTop));
                    lastY = (int) motionEvent.getRawY();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (touchFinishListener != null) {
                        // The listener gets the integer part of the last value set during the
                        // drag.
                        touchFinishListener.onFinish((int) mProgress);
                        touchFinishListener.isRefreshUI(true);
                    }
                    break;

            }
            // Consuming every event, DOWN included, is what makes the later MOVE and UP events
            // arrive here.
            return true;
        }
    }
    //设置取暖参数
    public void setGongNuanView(boolean isGongNuan){
        // The redraw rebuilds the scale and clamps mProgress, e.g. 70 falls to 60 when switching
        // to true.
        if (isGongNuan){
            tempMax=60;
        }else{
            tempMax=80;
        }
        invalidate();
    }
    @BindView(R.id.tv_temprature)
    TextView tv_temprature;

    /**
     * Sets the value to the argument plus 40, then animates the progress property from 0 up to it
     * over 3 s, calling setProgress each frame. start(10) targets 50, and the bar stays at the
     * bottom until the animation passes 30. The cursor follows only if isSetting is already set.
     */
    public void start(float temprature){
        setProgress(temprature+40);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(this, "progress", 0, mProgress);

        //播放时长为3000ms
        oa1.setDuration(3000);
        //设置插值器为先加速后减速模式
        oa1.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(oa1);
        animatorSet.start();

    }
}
