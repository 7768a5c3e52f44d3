/*
 * Menu screen that takes its layout from getLayoutResId and whose public no-argument methods each
 * pass one action id to the inherited navigateTo, leading from the menu to one of eight
 * destinations.
 */
package com.galbedex.flatpatterncalculator.fragment;

import app.menu.MenuFragment;
import com.galbedex.flatpatterncalculator.R;

public class FmMenu extends MenuFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.fm_menu;
    }

    /**
     * A new destination needs its own action id from this menu and a matching method like these.
     */
    public void navigateToCone() {
        navigateTo(R.id.action_fmMenu_to_fmCone);
    }

    public void navigateToFrustum() {
        navigateTo(R.id.action_fmMenu_to_fmFrustum);
    }

    public void navigateToFrustumTriangle() {
        navigateTo(R.id.action_fmMenu_to_fmFrustumTriangle);
    }

    public void navigateToFrustumEccAngle(){ navigateTo(R.id.action_fmMenu_to_fmFrustumEccAngle);}

    public void navigateToFrustumEccPara() {
        navigateTo(R.id.action_fmMenu_to_fmFrustumEccPara);
    }

    public void navigateToTruncatedCylinder() {
        navigateTo(R.id.action_fmMenu_to_fmTruncatedCylinder);
    }

    public void navigateToBend(){
        navigateTo(R.id.action_fmMenu_to_fmBend);
    }

    public void navigateToAuger(){
        navigateTo(R.id.action_fmMenu_to_fmAuger);
    }

}
