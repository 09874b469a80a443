package com.quatalio.agentport.base.userinterface

interface HttpRequest {
    /**
     * content arrives as a raw string; onError carries no detail.
     */
    fun onComplete(content: String)
    fun onError()
}
