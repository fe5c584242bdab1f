/*
 * Continuation state for LlmService.send: invokeSuspend saves the resumed result, sets the top bit
 * of label and re-enters send with a null first argument and this object.
 */
package app.llm;

import continuations.ContinuationImpl;

public final class ClientContinuation extends ContinuationImpl {
   public LlmService service;
   public final LlmService client;
   public Object result;
   public LlmRequest provider;
   public int label;

   public ClientContinuation(LlmService client, ContinuationImpl completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.client.send(null, this);
   }
}
