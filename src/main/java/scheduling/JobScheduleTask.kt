/*
 * Wraps a JobInfoBuilder in a Request inside a task and adds no behavior of its own.
 */
package scheduling

import runtime.JobInfoBuilder

/**
 * A request to schedule [request]'s job.
 */
class JobScheduleTask(val request: Request) {
    class Request(val jobInfo: JobInfoBuilder)
}
