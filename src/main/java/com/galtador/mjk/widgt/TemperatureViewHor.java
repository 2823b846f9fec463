/*
 * Draws a horizontal thermometer scale from tempMin to tempMax, with a label every 10 degrees, a
 * gradient fill up to the current value and a draggable cursor image that sets that value. The
 * constructor inflates the layout into this view and binds the cursor and text fields. Every
 * onDraw pass recomputes the geometry, including the cursor's drag limits and pixels per degree
 * that the touch listener reads. A drag turns the cursor's left margin into degrees through
 * GetTempByPosition and setProgress, and a listener hears when a drag starts, ends or first goes
 * above 44.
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
 * 水平的温度控件
 */
public class TemperatureViewHor extends RelativeLayout {
    private Scroller mScroller;
    /**
     * Index 0 paints the track layers, 1 the labels and ticks, and 2 the fill and the
     * current-value marker.
     */
    private Paint[] mPaints;
    private int mBackgroundColor;
    private int mBgBdColor;
    private int lineColor;
    private int mBackgroundColor1;
    private int mBgBdColor1;
    private int mThermometerColor;
    /**
     * Current value in degrees. onDraw clamps it into tempMin..tempMax before showing it.
     */
    private float mProgress = 30;
    private float mMin;
    private RectF oval;
    private int mValueColor;
    private String[] mNumber;
    private float mWidth;
    private float mHeight;
    private float mValueSize = 36F;
    @BindView(R.id.iv_cursor)
    ImageView cursor;
    @BindView(R.id.tv_temprature)
    TextView tv_temprature;
    /**
     * Raw screen x of the previous touch event, so each move step adds only the finger's change to
     * the cursor margin.
     */
    float lastX;
    /**
     * Left-margin bounds for the cursor, set by onDraw. They stay 0 until the first draw.
     */
    float moveMin;
    float moveMax;
    /**
     * Pixels of cursor travel per degree, derived in onDraw from the drag limits.
     */
    private float moveItem;
    /**
     * Top of the scale, which setGongNuanView switches between 60 and 80. tempMin stays 30.
     */
    private int tempMax = 60;
    private int tempMin = 30;
    private TouchFinishListener touchFinishListener;
    /**
     * onFinish gets the final whole degree on release or cancel. isRefreshUI gets false when a
     * drag starts and true when it ends. onTouchWarn fires for the first value above 44 that
     * setProgress sees since the flag was last cleared.
     */
    public interface TouchFinishListener{
        void onFinish(int temp);
        void isRefreshUI(boolean isRefresh);
        void onTouchWarn();
    }
    public void setTouchFinishListener(TouchFinishListener touchFinishListener) {
        this.touchFinishListener = touchFinishListener;
    }
    /**
     * While true, onDraw moves the cursor to the drawn value. Touch down clears it so the finger
     * controls the cursor instead.
     */
    private boolean isSetting = false;
    /**
     * Limits onTouchWarn to one call until the next touch down resets it.
     */
    private boolean isFirstWarning = false;
    public TemperatureViewHor(Context context) {
        this(context, null);
    }

    public TemperatureViewHor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemperatureViewHor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        initView(context, attrs, defStyleAttr);
    }

    private void init(Context context) {
        // With this view as the root, inflate returns this view, so ButterKnife binds the fields
        // on it. The touch listener is set only after binding, because cursor is null before then.
        View view = View.inflate(context, R.layout.view_temp, this);
        ButterKnife.bind(view);
        cursor.setOnTouchListener(new CursorOnTouchListener());

    }
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TemperatureViewHor, defStyleAttr, 0);
        mBackgroundColor = ContextCompat.getColor(context,R.color.tempbg);
        mBgBdColor = ContextCompat.getColor(context,R.color.tempborder);
        mBackgroundColor1 = ContextCompat.getColor(context,R.color.tempbg1);
        mBgBdColor1 = ContextCompat.getColor(context,R.color.tempborder1);
        lineColor = ContextCompat.getColor(context,R.color.line_color);
        mThermometerColor = typedArray.getColor(R.styleable.TemperatureViewHor_temp_bar_color, Color.RED);// 充能
        mValueColor = typedArray.getColor(R.styleable.TemperatureViewHor_temp_value_color, Color.GRAY);//刻度值显示与字体颜色
        mValueSize = typedArray.getDimension(R.styleable.TemperatureViewHor_temp_value_size, 36F);//刻度值字体大小
        typedArray.recycle();
        mPaints = new Paint[3];
        for (int i = 0; i < mPaints.length; i++) {
            mPaints[i] = new Paint();
        }
        oval = new RectF();
        mScroller = new Scroller(context, new AccelerateInterpolator());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mWidth = getWidth();
        mHeight = getHeight();
        // The width is split into 14 units and the track runs from unit 1 to unit 13. For example,
        // a 700 px wide view gives mMin 50 and a track from x 50 to 650.
        mMin = mWidth / 14F;
        oval.set(mWidth/2 -mMin*3/4, mMin*8, mWidth/2 + mMin*3/4, mMin*19/2);
        mPaints[0].setColor(mBgBdColor);
        mPaints[0].setAntiAlias(true);
        mPaints[0].setStrokeCap(Paint.Cap.ROUND);
        mPaints[0].setStrokeWidth(mMin /2+2);
        canvas.drawLine(mMin, mHeight /2, mMin*13, mHeight/2, mPaints[0]);
        mPaints[0].setColor(mBackgroundColor);
        mPaints[0].setAntiAlias(true);
        mPaints[0].setStrokeCap(Paint.Cap.ROUND);
        mPaints[0].setStrokeWidth(mMin /2);
        canvas.drawLine(mMin, mHeight /2, mMin*13, mHeight/2, mPaints[0]);

        mPaints[0].setColor(mBgBdColor1);
        mPaints[0].setAntiAlias(true);
        mPaints[0].setStrokeCap(Paint.Cap.ROUND);
        mPaints[0].setStrokeWidth(mMin /6+2);
        canvas.drawLine(mMin*1.05f, mHeight /2, mMin*12.95f, mHeight/2, mPaints[0]);
        mPaints[0].setColor(mBackgroundColor1);
        mPaints[0].setAntiAlias(true);
        mPaints[0].setStrokeCap(Paint.Cap.ROUND);
        mPaints[0].setStrokeWidth(mMin /6);
        canvas.drawLine(mMin*1.05f, mHeight /2, mMin*12.95f, mHeight/2, mPaints[0]);

        int one = 0;
        mPaints[1].setColor(mValueColor);
        mPaints[1].setStrokeWidth(mMin/20);
        mPaints[1].setAntiAlias(true);
        mPaints[1].setTextSize(mValueSize);
        // 把刻度的文字改为居中效果
        mPaints[1].setTextAlign(Paint.Align.CENTER);

        // Number of 10-degree steps. 30 to 60 gives 3 steps and labels 30, 40, 50 and 60, while 30
        // to 80 gives 5 steps and six labels. Integer division drops any partial step.
        one = (tempMax-tempMin)/10;
        int startValue = tempMin;// 开始时刻度
        mNumber = new String[one+1];
        for (int i = 0; i < mNumber.length; i++) {
            mNumber[i] = startValue + "" ;
            startValue = startValue + 10;
        }
        // Pixel distance between labels, so the labels together span 12 units. For example, 600 /
        // 3 = 200 px.
        float textSpan = mMin *12/one;
        Rect p = new Rect();
        // 返回包围整个字符串的最小的一个Rect区域
        mPaints[1].getTextBounds(mNumber[mNumber.length-1], 0, mNumber[mNumber.length-1].length(), p);
        for (int i = 1; i <= mNumber.length; i++) {
            mPaints[1].setColor(mValueColor);
            canvas.drawText(mNumber[i-1], mMin *1 + (i-1)*textSpan, mHeight /2+mMin/1.2f+2*p.height(), mPaints[1]);
            // The cursor drag limits come from the first and last label positions, offset by half
            // the cursor width, as the cursor's set position is.
            if (i ==1) {
                moveMin = mMin *1 + (i-1)*textSpan - cursor.getWidth()/2;
            } else if (i == mNumber.length) {
                moveMax = mMin *1 + (i-1)*textSpan - cursor.getWidth()/2;
            }
            // Tick spacing is the span divided by the label count: a quarter span at 60, and a
            // sixth of a span at 80.
            float l = textSpan/mNumber.length;
            mPaints[1].setColor(lineColor);

            int heng = 7;
            int step;
            // With 3 steps there are 4 ticks per span, long at a = 0 and 2. Otherwise there are 7
            // ticks, long at a = 0, 3 and 6, where a = 6 lands on the next label. Either way, long
            // ticks mark each label and each half-way point.
            if(one==3){
                heng = 4;
                step = 2;
            } else {
                step = 3;
            }
            for (int a = 0; a < heng; a++) {
                if (a % step == 0) {
                    canvas.drawLine(mMin *1 + (i-1)*textSpan+l * a, mHeight /2+mMin/4, mMin *1 + (i-1)*textSpan+l * a, mHeight /2+mMin/1.2f, mPaints[1]);
                    // At the last label only its own long tick is drawn, so no ticks run past the
                    // end of the track.
                    if (i==mNumber.length&&  a==0) {
                        break;
                    }
                } else {
                    canvas.drawLine(mMin *1 + (i-1)*textSpan+l * a, mHeight /2+mMin/4, mMin *1 + (i-1)*textSpan+ l * a, mHeight /2+mMin/1.9f, mPaints[1]);
                }
            }
        }
        // Pixels per degree. For example, 600 px of cursor travel over 30 degrees gives 20.
        moveItem = (moveMax - moveMin)/(tempMax-tempMin);
        if (mProgress <30 ) {
            Log.e("jiqowjeoiqweqwe", "mProgress"+mProgress);
        }
        // The clamp writes back to mProgress, so out-of-range values from setProgress or the
        // animator are stored as the nearest end.
        if (mProgress > tempMax) {
            mProgress = tempMax;
        } else if (mProgress < tempMin) {
            mProgress = tempMin;
        }
        tv_temprature.setText((int)mProgress+"℃");
        mPaints[2].setColor(mBackgroundColor1);
        mPaints[2].setAntiAlias(true);
        mPaints[2].setStrokeCap(Paint.Cap.ROUND);
        mPaints[2].setStrokeWidth(mMin /6);
        // The gradient runs from x = 11.9 units back to 0, so its stops are measured from the
        // right end. With tempMax 60 they fall at about 0.17 and 0.27 of that length, and the last
        // color reaches x = 0.
        LinearGradient shader = new LinearGradient(mMin*11.9f, 0.0f, 0.0f, 0.0f,
                new int[] { Color.rgb(139,0,0),
                        Color.rgb(255, 0, 0),
                        Color.rgb(127, 255, 0)},
                new float[] { 1.0f-50/(float)tempMax, 1.0f-44/(float)tempMax, 1.0f }, Shader.TileMode.CLAMP);
        mPaints[2].setShader(shader);
        // Fraction of the range reached. For example, 45 between 30 and 60 gives 0.5, and 0.5
        // times the 12-unit span puts the fill end and marker at 50 + 300 = 350 px in a 700 px
        // view.
        float dangwein = (mProgress-tempMin)/(tempMax-tempMin);
        Log.e("simonfong", "percentage:" + dangwein + "---mProgress:"+mProgress);
        canvas.drawLine(mMin*1, mHeight /2, mMin*1+dangwein*textSpan*(mNumber.length-1), mHeight/2, mPaints[2]);
        //当前温度刻度的小刻线的颜色
        LinearGradient shaderLine = new LinearGradient(120.0f, 0.0f, 0.0f, 0.0f, Color.rgb(255, 92, 117),
                Color.rgb(255, 161, 89), Shader.TileMode.CLAMP);
        mPaints[2].setShader(shaderLine);
        mPaints[2].setStrokeWidth(mMin /10);
        canvas.drawLine(mMin*1+dangwein*textSpan*(mNumber.length-1), mHeight /2+mMin/4, mMin*1+dangwein*textSpan*(mNumber.length-1), mHeight /2+mMin/1.2f, mPaints[2]);
        // Centering the cursor uses the marker x minus half the cursor width, the same offset as
        // the drag limits, so an outside value lands where a drag to it would.
        if (isSetting) {
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) cursor.getLayoutParams();
            layoutParams.setMargins((int) (mMin*1+dangwein*textSpan*(mNumber.length-1) - cursor.getWidth()/2),0,0,0);
            cursor.setLayoutParams(layoutParams);
        }
    }

    public float getProgress() {
        return mProgress;
    }

    /**
     * Sets the value without setProgress's warning check and lets the next draw move the cursor to
     * it.
     */
    public void isOutSideSetProgress(float progress)
    {
        isSetting = true;
        mProgress = progress;
        invalidate();
    }

    /**
     * Also the setter for the progress property animated in start. The warning fires only when a
     * listener is set.
     */
    public void setProgress(float progress) {
        if (!isFirstWarning && touchFinishListener != null) {
            if (progress>44) {
                isFirstWarning = true;
                touchFinishListener.onTouchWarn();
            }
        }
        mProgress = progress;
        invalidate();
    }
    ScrollView conflictSV = null;
    /**
     * A ScrollView given here is kept from intercepting touches while the cursor is held, so
     * scrolling does not take over the drag.
     */
    public void setConflictSV(ScrollView sv){
        conflictSV = sv;
    }


    private int GetTempByPosition(int position)//根据点相对于view的位置求得摄氏度
    {
        if(position < moveMin)//头部
        {
            position = (int) moveMin;
        }

        if(position > moveMax)//尾部
        {
            position = (int) moveMax;
        }
        Log.e("wjqioejqwe" , ""+position);
        // Turns the clamped margin into degrees, rounded to the nearest whole degree. With moveMin
        // 35 and 20 px per degree, a margin of 135 gives 30 + 5 = 35. The result depends on the
        // limits and scale from the latest onDraw.
        int temp = tempMin + Math.round((position-moveMin) / moveItem);

        // Keeps the result in range if rounding or the scale puts it outside.
        if(temp < tempMin )
            temp = tempMin;
        else if(temp > tempMax)
            temp = tempMax;

        return temp;
    }

    /**
     * Drags the cursor by changing its left margin and reports the matching temperature on each
     * move.
     */
    class CursorOnTouchListener implements OnTouchListener{
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction() ;
            // Any event other than ACTION_UP stops the ScrollView from intercepting, and ACTION_UP
            // lets it intercept again.
            if(conflictSV != null) {
                if(action == MotionEvent.ACTION_UP)
                    conflictSV.requestDisallowInterceptTouchEvent(false);
                else
                    conflictSV.requestDisallowInterceptTouchEvent(true);
            }
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Raw coordinates are screen-relative, so they stay steady while the cursor
                    // under the finger moves.
                    lastX = (int) event.getRawX();
                    // Clearing isSetting stops onDraw from placing the cursor during the drag.
                    // Resetting the warning lets onTouchWarn fire again in this drag.
                    isSetting = false;
                    isFirstWarning = false;
                    if (touchFinishListener != null){
                        touchFinishListener.isRefreshUI(false);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    int dx = (int) event.getRawX() - (int)lastX;
                    RelativeLayout.LayoutParams lp = (LayoutParams) cursor.getLayoutParams();
                    // The new margin is the old one plus the finger's travel since the last event,
                    // clamped to the drag limits from onDraw.
                    float target = lp.leftMargin + dx;
                    Log.e("simonfong", "ACTION_MOVE=lastX:" + lastX +"----target:"+target + "----leftMargin:"+lp.leftMargin);
                    if (target < moveMin) {
                        target = moveMin;
                    } else if (target > moveMax) {
                        target = moveMax;
                    }
                    lp.setMargins((int)target, lp.topMargin, 0, 0);
                    cursor.setLayoutParams(lp);
                    // The temperature comes from the clamped margin, so the shown value matches
                    // the cursor's place.
                    setProgress(GetTempByPosition((int)target));
                    // lastX advances only after the margin is applied, so the next step adds only
                    // the new travel.
                    lastX = (int) event.getRawX();
                    RelativeLayout.LayoutParams lpdd = (RelativeLayout.LayoutParams) cursor.getLayoutParams();
                    Log.e("simonfong", "ACTION_MOVE2=lastX:" + lastX +"----target:"+target + "----leftMargin:"+lpdd.leftMargin);

                    break;
                case MotionEvent.ACTION_UP:
                    if (touchFinishListener != null){
                        touchFinishListener.onFinish((int)mProgress);
                        touchFinishListener.isRefreshUI(true);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (touchFinishListener != null){
                        touchFinishListener.onFinish((int)mProgress);
                        touchFinishListener.isRefreshUI(true);
                    }
                    break;
                default:
                    break;
            }
            return true;//不会调用父类的onTouchEvent,不能移动
        }
    }

    /**
     * Switches the scale's top between 60 and 80. The labels, ticks, limits and clamping all
     * follow on the redraw.
     */
    public void setGongNuanView(boolean isGongNuan) {
        if (isGongNuan) {
            tempMax  = 60;
        } else {
            tempMax = 80;
        }
        invalidate();
    }

    /**
     * Sets progress + 40, running the warning check for that value, then animates from 0 up to it
     * over 3 seconds. For example, start(10) targets 50, and frames below tempMin show as tempMin.
     */
    public void start(float progress) {
        setProgress(progress+40);
        AnimatorSet animatorSet = new AnimatorSet();
        // ObjectAnimator drives the progress property through setProgress, so each frame also
        // passes the warning check.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "progress", 0,mProgress);
        objectAnimator.setDuration(3000);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(objectAnimator);
        animatorSet.start();
    }
}
