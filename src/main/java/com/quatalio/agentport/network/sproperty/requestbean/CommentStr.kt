/*
 * Wraps one Comment string, which has no default value.
 */
package com.quatalio.agentport.network.sproperty.requestbean

data class CommentStr(var Comment: String)
