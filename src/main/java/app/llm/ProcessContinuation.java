/*
 * Resumption state for LlmService.process: invokeSuspend saves the result, sets label's top bit
 * and calls process again with null and this continuation.
 */
package app.llm;

import continuations.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final LlmService service;

   public ProcessContinuation(LlmService service, ContinuationImpl completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.service.process(null, this);
   }
}
