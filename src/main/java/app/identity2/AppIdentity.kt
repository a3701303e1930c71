/*
 * Holds string uid and gid, an optional owner request, and either one extra string or an extras
 * map chosen by constructor; baseUid 2000 and maxUid 5000 are settable only inside.
 */
package app.identity2

class AppIdentity(uid: String, gid: String){
    @JvmField
    var uid = uid
    @JvmField
    var gid = gid
    @JvmField
    var owner: BaseRequest? = null
    var baseUid = 2000
        private set
    var maxUid = 5000
        private set
    @JvmField
    var extra: String? = null
    var extras: Map<*, *>? = null
        private set

    constructor(uid:String, gid:String, extras: Map<*, *>?) : this(uid, gid){
        this.extras = extras
    }

    constructor(uid: String, gid: String, extra: String?) : this(uid, gid){
        this.extra = extra
    }
}
