/*
 * Empty singleton object in the approval network package with no members.
 */
package com.quatalio.agentport.network.approval

object HttpSApproval {


}
