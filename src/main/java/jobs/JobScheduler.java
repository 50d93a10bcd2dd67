/*
 * Decides which host jobs, worker jobs and tasks may run, keyed by string ids that each item lists
 * as dependencies. Before start, addJob and submitTask change the lists directly under the lock;
 * afterwards they post runnables to the host's TaskManager. On each task completion, finished
 * one-shot tasks are dropped, runPending resolves runnable flags pass by pass, and startReady
 * starts or skips eligible tasks. The checks read id-to-completed maps rebuilt from the lists on
 * every call.
 */
package jobs;

import app.dispatch2.InputFragment;
import app.dispatch3.MultiTaskRunnable;
import app.jobs.JobHost;
import app.tasks.Marker;
import app.tasks.TaskManager;

import com.google.android.exoplayer2.offline.cD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import job.JobHostContext;

import scheduling.JobOptions;
import scheduling.Task;
import scheduling.TaskListener;

import workers.WorkerJob;

public final class JobScheduler<JobHostParametersType extends JobTimestamp> implements TaskListener<JobHostParametersType> {
    public final ArrayList<WorkerJob> jobs = new ArrayList<>();
    public final ArrayList<Task<JobHostParametersType>> tasks = new ArrayList<>();
    /**
     * Host jobs, kept unique by id: before start, addJob removes any entry with the same id before
     * appending.
     */
    public final ArrayList<JobHost<JobHostParametersType>> runningJobs = new ArrayList<>();

    /**
     * Set by start; checked under the lock to decide whether a call acts on the lists now or posts
     * to the host.
     */
    public volatile boolean started = false;
    public final Object lock = new Object();

    public final JobContext<JobHostParametersType> context;

    public JobScheduler(Marker host, JobHostContext hostParametersType) {
        context = new JobContext<>(host, hostParametersType, this);
    }

    public void addJob(JobHost<JobHostParametersType> job) {
        synchronized (lock) {
            // Before start the job is stored at once; afterwards the work is posted to the host,
            // outside the lock.
            if (!started) {
                removeJobById(job.getId());
                runningJobs.add(job);
                return;
            }
        }
        ((TaskManager) context.host).post(new MultiTaskRunnable(10, this, job));
    }

    public void submitTask(Task<JobHostParametersType> task) {
        synchronized (lock) {
            if (!started) {
                addTask(task);
                return;
            }
        }
        ((TaskManager) context.host).post(new InputFragment(6, this, task));
    }

    public void start() {
        synchronized (lock) {
            if (started) {
                return;
            }
            started = true;
        }
        ((TaskManager) context.host).post(new cD(this, 8));
    }

    public void onTaskCompleted(Task<JobHostParametersType> task) {
        synchronized (lock) {
            if (!started) {
                return;
            }
            // Persistent tasks stay in the list, so their completion state still feeds the
            // dependency checks.
            if (task.getType() == JobOptions.OneShot) {
                tasks.remove(task);
            }
            // Both calls take the same lock again, which Java monitors allow, and dependency
            // resolution for this completion finishes before any task is started.
            runPending();
            startReady();
        }
    }

    public boolean canRunTask(Task<JobHostParametersType> task) {
        synchronized (lock) {
            return canRun(task.getDependencies(), runningStates(), taskStates(), jobStates());
        }
    }

    public void runPending() {
        synchronized (lock) {
            HashMap<String, Boolean> known = new HashMap<>(), done = new HashMap<>();
            ArrayList<Job<?>> pending = new ArrayList<>();

            // Seeds known with every id, done with host-job completion and with false for each
            // one-shot task, and pending with worker jobs and persistent tasks.
            collectAll(known, done, pending);

            // Resolves jobs pass by pass until none is left or the pass limit is reached.
            for (int passes = 0; passes < 100 && pending.size() > 0; passes++) {
                // Items are removed after each pass returns; jobs that depend on each other in a
                // cycle are never resolved, so the 100-pass cap ends the loop.
                pending.removeAll(collectRunnable(known, done, pending));
            }
        }
    }

    public void startReady() {
        synchronized (lock) {
            // Claims each id and each non-empty name for the first incomplete task in list order;
            // tasks t1 (id x, name n) and t2 (id y, name n) yield only t1.
            HashMap<String, Boolean> ids = new HashMap<>(), names = new HashMap<>();
            ArrayList<Task<JobHostParametersType>> ready = new ArrayList<>();

            for (Task<JobHostParametersType> task : tasks) {
                if (task.isCompleted()) {
                    continue;
                }
                String id = task.getId(), name = task.getName();
                if (!ids.containsKey(id) && !names.containsKey(name)) {
                    ready.add(task);
                    ids.put(id, true);
                    if (!name.isEmpty()) {
                        names.put(name, true);
                    }
                }
            }

            // Built once, so tasks started in the loop below do not change the checks for later
            // tasks in the same call.
            HashMap<String, Boolean> running = runningStates();
            HashMap<String, Boolean> tasks = taskStates();
            HashMap<String, Boolean> jobs = jobStates();

            for (Task<JobHostParametersType> task : ready) {
                if (!canRun(task.getDependencies(), running, tasks, jobs)) {
                    continue;
                }
                // shouldSkip is checked before canStart, so a task to be skipped is skipped
                // whatever canStart would say.
                if (task.shouldSkip()) {
                    task.skip();
                } else if (task.canStart()) {
                    task.start();
                }
            }
        }
    }

    /**
     * Posts the same runnable as start, but neither checks nor sets started.
     */
    public void postFlush() {
        ((TaskManager) context.host).post(new cD(this, 8));
    }

    /**
     * A dependency blocks only when one of the maps holds false for it, and an id missing from all
     * three counts as satisfied; deps [a, b] with running {a: true} and the second map {b: false}
     * return false at b.
     */
    public static boolean canRun(List<String> dependencies, HashMap<String, Boolean> running, HashMap<String, Boolean> ready, HashMap<String, Boolean> done) {
        for (String dep : dependencies) {
            Boolean runningDep = running.get(dep);
            if (runningDep != null && !runningDep) {
                return false;
            }
            Boolean pendingDep = ready.get(dep);
            if (pendingDep != null && !pendingDep) {
                return false;
            }
            Boolean runnableDep = done.get(dep);
            if (runnableDep != null && !runnableDep) {
                return false;
            }
        }
        return true;
    }

    public void collectAll(HashMap<String, Boolean> known, HashMap<String, Boolean> done, ArrayList<Job<?>> pending) {
        for (JobHost<JobHostParametersType> job : runningJobs) {
            // Host jobs are marked runnable at once and are not added to pending.
            job.setRunnable(true);
            String id = job.getId();
            known.put(id, true);
            done.put(id, job.isCompleted());
        }
        for (WorkerJob job : jobs) {
            known.put(job.getId(), true);
            pending.add(job);
        }

        for (Task<JobHostParametersType> task : tasks) {
            String id = task.getId();
            known.put(id, true);
            JobOptions type = task.getType();
            if (type == JobOptions.OneShot) {
                // A one-shot task counts as not done, so anything depending on its id resolves as
                // not runnable.
                done.put(id, false);
            } else if (type == JobOptions.Persistent) {
                pending.add(task);
            }
        }
    }

    public static ArrayList<Job<?>> collectRunnable(HashMap<String, Boolean> known, HashMap<String, Boolean> done, ArrayList<Job<?>> pending) {
        ArrayList<Job<?>> runnable = new ArrayList<>();
        jobs:
        for (Job<?> job : pending) {
            boolean runnableJob = true;
            for (String dep : job.getDependencies()) {
                // Unknown ids are ignored. A known dependency recorded false makes the job not
                // runnable, and one not yet in done defers the job to a later pass. Since done is
                // updated during the loop, worker A listed before B, which depends on A, lets both
                // resolve in one pass.
                if (known.containsKey(dep)) {
                    if (done.containsKey(dep)) {
                        if (Boolean.FALSE.equals(done.get(dep))) {
                            runnableJob = false;
                        }
                    } else {
                        continue jobs; // Not done yet.
                    }
                }
            }
            job.setRunnable(runnableJob);
            done.put(job.getId(), job.isCompleted());
            runnable.add(job);
        }
        return runnable;
    }

    public HashMap<String, Boolean> jobStates() {
        HashMap<String, Boolean> map = new HashMap<>();
        for (WorkerJob job : jobs) {
            map.put(job.getId(), job.isCompleted());
        }
        return map;
    }

    public HashMap<String, Boolean> taskStates() {
        HashMap<String, Boolean> map = new HashMap<>();
        for (Task<JobHostParametersType> task : tasks) {
            JobOptions type = task.getType();
            if (type == JobOptions.Persistent) {
                map.put(task.getId(), task.isCompleted());
            } else if (type == JobOptions.OneShot) {
                map.put(task.getId(), false);
            }
        }
        return map;
    }

    public HashMap<String, Boolean> runningStates() {
        HashMap<String, Boolean> map = new HashMap<>();
        for (JobHost<JobHostParametersType> job : runningJobs) {
            map.put(job.getId(), job.isCompleted());
        }
        return map;
    }

    public void addTask(Task<JobHostParametersType> task) {
        // A persistent task replaces every task with its id and moves to the end; a one-shot task
        // is appended even when its id is present; any other type is not stored.
        switch (task.getType()) {
            case Persistent:
                String id = task.getId();
                // Walks backward so that removing an entry does not shift the ones still to be
                // checked.
                for (int i = tasks.size() - 1; i >= 0; i--) {
                    if (id.equals(tasks.get(i).getId())) {
                        tasks.remove(i);
                    }
                }
                tasks.add(task);
                break;
            case OneShot:
                tasks.add(task);
                break;
        }
    }

    public void removeJobById(String id) {
        for (int i = runningJobs.size() - 1; i >= 0; i--) {
            if (id.equals(runningJobs.get(i).getId())) {
                runningJobs.remove(i);
            }
        }
    }

    public void dispatchAll() {
        synchronized (lock) {
            for (JobHost<JobHostParametersType> job : runningJobs) {
                job.attach(context);
            }
            for (WorkerJob job : jobs) {
                job.attach(context);
            }
            for (Task<JobHostParametersType> task : tasks) {
                task.attach(context);
            }
        }
    }
}
