package c.d.b.b.a;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** Stand-in for the ad banner: a plain grey box of the ad's size. No ad service here, so nothing loads. */
public class h extends View {
    public f adSize = f.k;
    public String adUnitId;

    public h(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad request: there is nothing to load here. */
    public void a(e_2 request) {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(adSize.width * density), widthMeasureSpec),
                resolveSize(Math.round(adSize.height * density), heightMeasureSpec));
    }
}
