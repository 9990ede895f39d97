package unnamed;

/**
 * Owner of delayed check tasks: a {@link CheckTask} hands its task back when MobTech's link does
 * not take it.
 */
abstract class TaskOwner {

    protected abstract void handleTask(int taskId);

    static void handleTask(TaskOwner owner, int taskId) {
        owner.handleTask(taskId);
    }
}
