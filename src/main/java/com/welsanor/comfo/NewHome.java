/*
 * Callbacks that Vistati forwards to the single registered receiver, such as ActionActivity.
 */
package com.welsanor.comfo;

public interface NewHome {
    public void newExit();
    public void newRate();
    public void newMore();
    public void newPause();
    public void newInter();
    public void newVideo();
    public void newShowAd(String placement);
}
