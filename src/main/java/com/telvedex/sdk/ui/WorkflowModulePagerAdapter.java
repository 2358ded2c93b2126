/*
 * Supplies the tabs and fragments held by ModuleTabManager to a ViewPager through
 * FragmentStatePagerAdapter, with optional mirroring for right-to-left layouts. getCount and
 * getItem read the manager directly. When isRtl is set, each page callback that receives a
 * position mirrors it with getRTLPosition before passing it to the superclass, and instantiateItem
 * does the same. Because the superclass creates fragments through getItem using the already
 * mirrored index, getItem itself does no mirroring.
 */
package com.telvedex.sdk.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telvedex.sdk.manager.ModuleTabManager;

class WorkflowModulePagerAdapter extends FragmentStatePagerAdapter {
    private ModuleTabManager navigationManager;
    private boolean isRtl;

    WorkflowModulePagerAdapter(FragmentManager fm, ModuleTabManager navigationManager, boolean isRtl) {
        super(fm);
        this.isRtl = isRtl;
        this.navigationManager = navigationManager;
    }

    /**
     * Maps a position to its mirror image, and applying it twice gives the original position back.
     * With five tabs, 0 and 4 swap, 1 and 3 swap, and 2 stays put.
     */
    private int getRTLPosition(int position) {
        return getCount() - position - 1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int pos = position;
        if (isRtl) {
            pos = getRTLPosition(position);
        }
        super.destroyItem(container, pos, object);
    }

    @Override
    public int getCount() {
        return navigationManager.getTabCount();
    }

    @Override
    public Fragment getItem(int position) {
        return navigationManager.getFragment(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // In right-to-left mode, an unchanged result becomes POSITION_NONE, so every fragment
        // there is recreated on notifyDataSetChanged.
        int pos = super.getItemPosition(object);

        //RTL layouts have the tabs right to left
        if (isRtl) {
            if (pos != POSITION_UNCHANGED && pos != POSITION_NONE) {
                pos = getRTLPosition(pos);
            } else {
                pos = POSITION_NONE;
            }
        }

        //Module and PDF fragments always report POSITION_NONE so they are recreated
        //when notifyDataSetChanged is called
        if (object instanceof ModuleFragment || object instanceof Record360PdfFragment) {
            pos = POSITION_NONE;
        }

        return pos;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (isRtl) {
            position = getRTLPosition(position);
        }
        return navigationManager.getTabTitle(position);
    }

    @Override
    public float getPageWidth(int position) {
        if (isRtl) {
            position = getRTLPosition(position);
        }
        return super.getPageWidth(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        int pos = position;
        if (isRtl) {
            pos = getRTLPosition(position);
        }
        super.setPrimaryItem(container, pos, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int pos = position;
        if (isRtl) {
            pos = getRTLPosition(position);
        }
        return super.instantiateItem(container, pos);
    }

    /**
     * Changes only the mapping. Pages that already exist keep their places until the caller
     * notifies the adapter.
     */
    public void setRtl(boolean isRtl) {
        this.isRtl = isRtl;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        int pos = position;
        if (isRtl) {
            pos = getRTLPosition(position);
        }
        super.destroyItem(container, pos, object);
    }

    @Override
    public void setPrimaryItem(View container, int position, Object object) {
        int pos = position;
        if (isRtl) {
            pos = getRTLPosition(position);
        }
        super.setPrimaryItem(container, pos, object);
    }
}
