/* Stand-in for MPAndroidChart 3.0's Highlight: a selected value; this stand-in chart never selects values, so it is empty. */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
