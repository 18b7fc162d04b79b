/*
 * Holds three public integer counters, each set to zero when an instance is built.
 */
package com.lorrilio.enix;

import com.google.android.gms.internal.ag;

public class Counters
{
    public int counterA;
    public int counterB;
    public int counterC;

    protected Counters( ag aG )
    {
        this.counterA = 0;
        this.counterB = 0;
        this.counterC = 0;
    }
}
