// Stand-in for MPAndroidChart 3.1.0's Description: the chart's description label, switched on or
// off; the stand-in charts draw no description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
