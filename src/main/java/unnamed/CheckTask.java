/*
 * Runnable that calls TaskOwner.handleTask for its owner and task id only when the u2d83
 * singleton's check returns false. Any Throwable is logged through McLogger, not rethrown.
 */
package unnamed;

class CheckTask implements Runnable {

	final TaskOwner owner;

	final int taskId;

	CheckTask(TaskOwner owner, int taskId) {
		this.owner = owner;
		this.taskId = taskId;
	}

	@Override
	public void run() {
		try {
			com.mob.mcl.c.u2d83 manfen  = com.mob.mcl.c.u2d83.ᦗ();
			if(!manfen.ណ()){
				TaskOwner.handleTask(owner,taskId);
			}
		}catch (Throwable e){
			McLogger.getInstance().logError(e);
		}
	}

}
