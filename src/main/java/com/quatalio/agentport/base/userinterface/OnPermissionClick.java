/*
 * Declares a single callback that receives one boolean telling whether everything succeeded.
 */
package com.quatalio.agentport.base.userinterface;

public interface OnPermissionClick {
    void onClick(boolean isAllSuccess);
}
