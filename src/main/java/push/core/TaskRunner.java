/*
 * Runs push follow-up tasks as a chain of responsibility. Tasks are added to a builder in order,
 * and runAll runs them until one handle() returns true, which skips all later tasks. The runner
 * uses the builder's own list, not a copy.
 */
package push.core;

import push.core.task.PushTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TaskRunner {
    public List<PushTask> tasks;

    public TaskRunner(TaskRunnerBuilder runnerBuilder) {
        this.tasks = TaskRunnerBuilder.getTasks(runnerBuilder);
    }


    public static class TaskRunnerBuilder {
        public List<PushTask> tasks = new ArrayList<>();

        public static List<PushTask> getTasks(TaskRunnerBuilder runnerBuilder) {
            return runnerBuilder.tasks;
        }

        public TaskRunnerBuilder addTask(PushTask task) {
            tasks.add(task);
            return this;
        }

        public void runAll() {
            new TaskRunner(this).runTasks();
        }
    }

    /** Runs the tasks in order until one of them returns true */
    public void runTasks() {
        Iterator<PushTask> iterator = tasks.iterator();
        while (iterator.hasNext() && !iterator.next().handle()) {
        }
    }
}
