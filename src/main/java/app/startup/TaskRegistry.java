/*
 * A named list of startup tasks, kept sorted by priority as tasks are added; TaskPool reads them
 * through getTasks.
 */
package app.startup;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组启动任务，按优先级（数小先执行，相同时按加入顺序）排列
 */
public class TaskRegistry {

    public final String name;
    public final List<Entry> entries = new ArrayList<>();

    public TaskRegistry(String name) {
        this.name = name;
    }

    public TaskRegistry addTask(int priority, InitTask task) {
        int index = entries.size();
        // Walks back from the end past strictly larger priorities, so equal ones keep insertion
        // order. Example: [1, 3, 3] plus 2 gives [1, 2, 3, 3], and another 3 goes last.
        while (index > 0 && entries.get(index - 1).priority > priority) {
            index--;
        }
        entries.add(index, new Entry(priority, task));
        return this;
    }

    /**
     * 按执行顺序
     */
    public List<InitTask> getTasks() {
        // A new list on each call, so changing it leaves the registry's order alone.
        List<InitTask> tasks = new ArrayList<>(entries.size());
        for (Entry entry : entries) {
            tasks.add(entry.task);
        }
        return tasks;
    }

    public static class Entry {
        public final int priority;
        public final InitTask task;

        public Entry(int priority, InitTask task) {
            this.priority = priority;
            this.task = task;
        }
    }
}
