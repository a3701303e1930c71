package app.coroutines

/**
 * Node attached to a [Job]; disposing it removes the node from that job.
 */
internal abstract class JobHandleNode : CoroutineNode(), Disposable2, IncompleteState {
    /**
     * Must be assigned before dispose or toString is called, since both read it.
     */
    lateinit var job: Job

    override fun dispose() { job.removeNode(this) }
    override val isActive: Boolean get() = true
    override val list: NodeList? get() = null
    override fun toString(): String = "${className(this)}@${identityHash(this)}[job@${identityHash(job)}]"
}
