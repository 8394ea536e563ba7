/*
 * Receives the PortInfo a user picks, as PortItemClickListener delivers it.
 */
package com.cydedor.ljx.visaclient.visa;

import com.cydedor.ljx.visaclient.data.PortInfo;

public interface PortSelectListener {
    void onPortSelected(PortInfo port);
}
