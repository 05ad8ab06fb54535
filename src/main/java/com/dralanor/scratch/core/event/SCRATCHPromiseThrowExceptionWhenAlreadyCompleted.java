/*
 * Already-completed strategy that throws SCRATCHAlreadyCompletedException carrying the message.
 * The package-private constructor limits creation to this package.
 */
package com.dralanor.scratch.core.event;

public class SCRATCHPromiseThrowExceptionWhenAlreadyCompleted implements SCRATCHPromiseAlreadyCompletedStrategy
{
    SCRATCHPromiseThrowExceptionWhenAlreadyCompleted()
    {
    }

    @Override
    public void execute(String message)
    {
        throw new SCRATCHAlreadyCompletedException(message);
    }
}
