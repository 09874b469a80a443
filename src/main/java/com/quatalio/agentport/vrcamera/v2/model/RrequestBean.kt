/*
 * Request body model in which every field has a default, so an empty instance can be built and
 * then filled in field by field.
 */
package com.quatalio.agentport.vrcamera.v2.model

data class RrequestBean (
     var id:String = "",
     var name :String = "",
     var parameters:Parameters  = Parameters(),
    var stateFingerprint :String = "",
    ){
    data class Parameters(
        var options :Options  = Options(),
        var sessionId:String="",
    ){
    data class Options(
        var fileFormat :FileFormat = FileFormat(),
    ){
    /**
     * Defaults are width and height 0 and an empty type.
     */
    data class FileFormat(
        var height  :Int = 0 ,
        var type :String = "",
        var width  :Int= 0,
            ){
        }

    }
}
}
