/*
 * Describes a text label placed like a marker through IOverlayBaseDelegate. It has font colour,
 * int font size, background colour, stroke colour, typeface and the text itself.
 */
package com.autonavi.amap.mapcore.delegate;

import android.graphics.Typeface;
import android.os.RemoteException;

public interface ITextDelegate extends IOverlayBaseDelegate {
    void setFontColor(int color) throws RemoteException;
    void setFontSize(int fontSize) throws RemoteException;
    /**
     * Takes two colours, the normal one and one named for the selected state; getBackgroundColor
     * returns a single int.
     */
    void setBackgroundColor(int color, int colorSelected) throws RemoteException;
    void setStrokeColor(int color) throws RemoteException;
    void setText(String text) throws RemoteException;
    String getText() throws RemoteException;
    void setTypeface(Typeface typeface) throws RemoteException;
    int getFontColor() throws RemoteException;
    int getFontSize() throws RemoteException;
    int getStrokeColor() throws RemoteException;
    Typeface getTypeface() throws RemoteException;
    int getBackgroundColor() throws RemoteException;
    int getStrokeWidth() throws RemoteException;
}
